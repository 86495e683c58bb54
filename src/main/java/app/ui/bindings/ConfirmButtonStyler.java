/*
 * Configures a button builder through a Kotlin one-argument function. It sets a string resource as
 * the text, a text colour resource id, a background colour resolved through the host's application
 * context, a text size of 18 and a loadable flag. The generic invoke casts its argument, delegates
 * to the typed invoke and returns Unit.
 */
package app.ui.bindings;

import android.content.Context;
import android.content.res.Resources;

import androidx.core.content.ContextCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ConfirmButtonStyler extends Lambda implements Function1 {
    public final ConfirmButtonHost host;

    public ConfirmButtonStyler(ConfirmButtonHost confirmButtonHost) {
        super(1);
        this.host = confirmButtonHost;
    }

    @Override
    public Object invoke(Object o) {
        // An argument that is not a builder.ButtonBuilder fails here with a ClassCastException.
        invoke((builder.ButtonBuilder) o);
        return Unit.INSTANCE;
    }

    public final void invoke(builder.ButtonBuilder buttonBuilder) {
        Intrinsics.checkParameterIsNotNull(buttonBuilder, "$receiver");
        Resources resources = this.host.context.getResources();
        // If the host context has no resources, throwNpe raises a NullPointerException before any
        // builder setting is applied.
        if (resources == null) {
            Intrinsics.throwNpe();
        }
        String string = resources.getString(2131755113);
        Intrinsics.checkExpressionValueIsNotNull(string, "resources!!.getString(R.string.confirm)");
        buttonBuilder.setText(string);
        buttonBuilder.setTextColorResource(2131034461);
        Context applicationContext = this.host.context.getApplicationContext();
        if (applicationContext == null) {
            Intrinsics.throwNpe();
        }
        // The background colour id is resolved to a colour int here, while the text colour is
        // passed on as a bare resource id.
        buttonBuilder.setBackgroundColor(ContextCompat.getColor(applicationContext, 2131034184));
        buttonBuilder.setTextSize(18.0f);
        buttonBuilder.setLoadable(true);
    }
}
