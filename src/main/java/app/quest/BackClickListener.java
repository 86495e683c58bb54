/*
 * Debounced click handler for the quest list's back button that calls the controller's back
 * action.
 */
package app.quest;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import taxi.tap30.driver.feature.adventure.list.QuestListController;
import taxi.tap30.driver.feature.adventure.list.QuestListController_ViewBinding;

public class BackClickListener extends DebouncingOnClickListener {
  public final QuestListController_ViewBinding binding;
  public final QuestListController controller;

  public BackClickListener(QuestListController_ViewBinding binding, QuestListController controller) {
    super();
    this.binding = binding;
    this.controller = controller;
  }

  @Override
  public void doClick(View v) {
    controller.onBackBtnClicked();
  }
}
