/*
 * Binder for the retry row that wires the row's retry button to the stored retry action.
 */
package app.quest;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import taxi.tap30.driver.R;

public final class RetryButtonBinder extends Lambda implements Function2 {

	public final Function0 retryAction;

	public RetryButtonBinder(Function0 retryAction) {
        super(2);
        this.retryAction = retryAction;
    }

    @Override
    public Object invoke(Object o, Object o1) {
        invoke((View) o, o1);
        return Unit.INSTANCE;
    }

    public final void invoke(View view, Object item) {
        Intrinsics.checkParameterIsNotNull(view, "$receiver");
        Intrinsics.checkParameterIsNotNull(item, "it");
        // The listener keeps this binder and calls retryAction on click. The item is ignored, so
        // any non-null value works.
        view.findViewById(R.id.pageRetryBtn).setOnClickListener(new RetryClickListener(this));
    }
}
