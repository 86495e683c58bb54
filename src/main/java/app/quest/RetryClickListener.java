/*
 * Click listener for the retry button that runs the retry action of the binder that created it.
 */
package app.quest;

import android.view.View;

public final class RetryClickListener implements View.OnClickListener {

	public final RetryButtonBinder binder;
	
	@Override
	public final void onClick(View view) {
            // The action is read from the binder at click time.
            this.binder.retryAction.invoke();
    }

    public RetryClickListener(RetryButtonBinder binder) {
        super();
        this.binder = binder;
    }
}
