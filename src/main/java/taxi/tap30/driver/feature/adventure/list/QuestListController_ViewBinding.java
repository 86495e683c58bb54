/*
 * Binds the views of QuestListController. The constructor finds the recycler and the back button
 * in the source view, stores the recycler on the controller and gives the button a click listener.
 * unbind undoes this once: it clears the controller's field and the button's listener, and a
 * second call throws because target is already null.
 */
package taxi.tap30.driver.feature.adventure.list;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import app.quest.BackClickListener;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import taxi.tap30.driver.R;

public final class QuestListController_ViewBinding implements Unbinder {
  public QuestListController target;

  /**
   * Holds the back button, so unbind can remove its listener.
   */
  public View viewBack;

  @UiThread
  public QuestListController_ViewBinding(final QuestListController target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.questlist_recycler, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.questlist_back, "method 'onBackBtnClicked'");
    viewBack = view;
    view.setOnClickListener(new BackClickListener(this, target));
  }

  @Override
  public void unbind() {
    QuestListController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    // viewBack is the only handle kept on the button, so its listener is cleared before that
    // handle is dropped.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
