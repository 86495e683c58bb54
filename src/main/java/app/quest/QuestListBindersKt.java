package app.quest;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import taxi.tap30.driver.core.entity.Adventure;
import taxi.tap30.driver.core.entity.QuestStatus;

import ui.recycler.RecyclerViewBinder;

public final class QuestListBindersKt {

	/**
	 * View type of the divider. It must not collide with any QuestStatus ordinal, since those are
	 * the quest view types.
	 */
	public static final int DIVIDER_TYPE = 100;

    // Every quest status gets its own view type, all bound with the same item layout.
    public static final RecyclerViewBinder<QuestListItem> binderFor(QuestStatus status, Function1<? super Adventure, Unit> callback) {
        // Each status uses its ordinal as its view type. All statuses share one item layout and
        // one click callback.
        return new RecyclerViewBinder<>(2131427495, status.ordinal(), new AdventureItemBinder(callback));
    }

    public static final List<RecyclerViewBinder<QuestListItem>> recyclerViewBinders(Function1<? super Adventure, Unit> onAdventureClicked) {
        Intrinsics.checkParameterIsNotNull(onAdventureClicked, "onAdventureClicked");
        return CollectionsKt.listOf( new RecyclerViewBinder[]{binderFor(QuestStatus.IN_PROGRESS, onAdventureClicked), binderFor(QuestStatus.TODO, onAdventureClicked), binderFor(QuestStatus.EXPIRED, onAdventureClicked), binderFor(QuestStatus.DONE, onAdventureClicked), new RecyclerViewBinder(2131427496, DIVIDER_TYPE, DividerBinder.INSTANCE)});
    }
}
