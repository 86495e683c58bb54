/*
 * Binds one quest list row. For a QuestItem, it fills the row's QuestCardView with a view model
 * built from the adventure and the view's context. It then attaches a click listener that passes
 * that adventure to the stored callback. Rows holding any other item type are left untouched.
 */
package app.quest;

import android.content.Context;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import taxi.tap30.driver.R;
import taxi.tap30.driver.core.entity.Adventure;
import taxi.tap30.driver.feature.adventure.list.QuestCardView;

public final class AdventureItemBinder extends Lambda implements Function2 {
    public AdventureItemBinder(Function1 callback) {
        super(2);
        this.callback = callback;
    }

    public final void invoke(View view, QuestListItem questListItem ) {
        Intrinsics.checkParameterIsNotNull(view, "$receiver");
        Intrinsics.checkParameterIsNotNull(questListItem, "questListItem");
        // A divider or any non-quest item becomes null here and skips all binding, so this binder
        // is harmless on such rows.
        QuestListItem.QuestItem questItem = questListItem instanceof QuestListItem.QuestItem ? (QuestListItem.QuestItem) questListItem : null;
        if (questItem != null) {
			
          QuestCardView questCardView = view.findViewById(R.id.questcardview_adventureitem);
          Adventure adventure = questItem.getAdventure();
          Context context = view.getContext();
          Intrinsics.checkExpressionValueIsNotNull(context, "context");
          questCardView.setQuestData(QuestMappingKt.toQuestViewModel(adventure, context));
          // The listener holds this binder, not the callback, and reads binder.callback when
          // clicked. Setting it on every bind replaces the listener a recycled view kept from its
          // previous item.
          view.findViewById(R.id.questcardview_adventureitem).setOnClickListener(new AdventureClickListener(questItem, this, view));
        }
    }

    @Override
    public Object invoke(Object o, Object o1) {
        invoke((View) o, (QuestListItem) o1);
        return Unit.INSTANCE;
    }
	
	public final Function1 callback;
}
