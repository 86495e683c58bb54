/*
 * Click listener for one quest card that hands that card's adventure to the binder's callback.
 */
package app.quest;

import android.view.View;

public final class AdventureClickListener implements View.OnClickListener {

	public final AdventureItemBinder binder;
	public final QuestListItem.QuestItem adventureItem;
	public final View view;

    @Override
    public final void onClick(View view) {
        // The adventure comes from the item captured at bind time, and each bind sets a fresh
        // listener with the current item.
        binder.callback.invoke(adventureItem.getAdventure());
    }

    public AdventureClickListener( QuestListItem.QuestItem adventureItem , AdventureItemBinder binder, View view) {

        this.adventureItem = adventureItem;
        this.binder = binder;
        this.view = view;
    }
}
