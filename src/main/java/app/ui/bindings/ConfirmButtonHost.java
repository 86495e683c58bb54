package app.ui.bindings;

import android.content.Context;

/**
 * Holder of the context a confirm button takes its text and colours from.
 */
public class ConfirmButtonHost {
    public final Context context;

    public ConfirmButtonHost(Context context) {
        this.context = context;
    }
}
