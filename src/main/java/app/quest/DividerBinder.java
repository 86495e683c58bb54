/*
 * Binder for the divider row, which has no data to show: it only checks that its arguments are
 * non-null.
 */
package app.quest;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DividerBinder extends Lambda implements Function2 {

    /**
     * It holds no state, so one shared instance serves every divider row.
     */
    public static final DividerBinder INSTANCE = new DividerBinder();

    public DividerBinder() {
        super(2);
    }

    @Override
    public Object invoke(Object o, Object o1) {
        invoke((View) o, (QuestListItem) o1);
        return Unit.INSTANCE;
    }

    public final void invoke(View view, QuestListItem item) {
        Intrinsics.checkParameterIsNotNull(view, "$receiver");
        Intrinsics.checkParameterIsNotNull(item, "it");
    }
}
