/*
 * Click listener for the notice dialog's background that calls the controller's
 * onBackgroundClicked. Butter Knife's debouncing base class filters out repeated clicks that
 * arrive in quick succession.
 */
package app.ui.bindings;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import taxi.tap30.driver.ui.controller.NoticeDialogController;
import taxi.tap30.driver.ui.controller.NoticeDialogController_ViewBinding;

public class NoticeBackgroundClickListener extends DebouncingOnClickListener {
  public final NoticeDialogController_ViewBinding binding;
  public final NoticeDialogController controller;

  public NoticeBackgroundClickListener(NoticeDialogController_ViewBinding noticeDialogController_ViewBinding, NoticeDialogController noticeDialogController) {
    this.binding = noticeDialogController_ViewBinding;
    this.controller = noticeDialogController;
  }

  @Override
  public void doClick(View v) {
    // Only clicks accepted by the base class reach the controller, so a rapid double tap calls the
    // handler once.
    this.controller.onBackgroundClicked();
  }
}
