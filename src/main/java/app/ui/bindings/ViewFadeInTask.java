/*
 * Animates a view to full opacity, normal horizontal scale and zero vertical offset over 300 ms,
 * after a delay of (position + 1) × 20 ms. Position 0 waits 20 ms and position 4 waits 100 ms.
 */
package app.ui.bindings;

import android.view.View;

public final class ViewFadeInTask implements Runnable {
    public final View view;
    public final int position;

    public ViewFadeInTask(View view, int position) {
        this.view = view;
        this.position = position;
    }

    @Override
    public final void run() {
        // each following item starts 20 ms later
        this.view.animate().alpha(1.0f).setStartDelay(((long) (this.position + 1)) * 20).scaleX(1.0f).translationY(0.0f).setDuration(300).start();
    }
}
