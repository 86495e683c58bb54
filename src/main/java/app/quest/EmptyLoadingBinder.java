/*
 * Binder for the loading row; it binds nothing and only rejects null arguments.
 */
package app.quest;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EmptyLoadingBinder extends Lambda implements Function2 {
    /**
     * It holds no state, so a single shared instance is enough.
     */
    public static final EmptyLoadingBinder INSTANCE = new EmptyLoadingBinder();

    @Override
    public Object invoke(Object o, Object o1) {
        // Unlike DividerBinder, the item stays a plain Object, so any non-null item is accepted.
        invoke((View) o, o1);
        return Unit.INSTANCE;
    }

    public EmptyLoadingBinder() {
        super(2);
    }

    public final void invoke(View view, Object item) {
        Intrinsics.checkParameterIsNotNull(view, "$receiver");
        Intrinsics.checkParameterIsNotNull(item, "it");
    }
}
