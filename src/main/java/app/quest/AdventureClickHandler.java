/*
 * One-argument function that passes a clicked Adventure on to the quest list controller's click
 * handler.
 */
package app.quest;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import taxi.tap30.driver.core.entity.Adventure;
import taxi.tap30.driver.feature.adventure.list.QuestListController;

public final class AdventureClickHandler extends Lambda implements Function1 {
	
    public AdventureClickHandler(QuestListController controller) {
        super(1);
        this.controller = controller;
    }

    @Override
    public Object invoke(Object o) {
        invoke((Adventure) o);
        return Unit.INSTANCE;
    }

    public final void invoke(Adventure adventure) {
        // A null adventure fails here and never reaches the controller.
        Intrinsics.checkParameterIsNotNull(adventure, "it");
        controller.onAdventureClicked(adventure);
    }
	
	public final QuestListController controller;
}
