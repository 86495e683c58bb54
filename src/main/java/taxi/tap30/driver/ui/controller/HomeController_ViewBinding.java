/*
 * Fills eight view fields of the home controller from the source view and puts click listeners on
 * four of them. Unbind clears those fields and listeners. Each findRequired call throws if its id
 * is missing, and each cast throws on a view of another type, so the layout must hold all eight
 * views with these types. The viewX fields keep the clicked views so unbind can still reach them
 * after the target's fields are nulled.
 */
package taxi.tap30.driver.ui.controller;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.bindings.HomeFavoriteClick;
import app.ui.bindings.HomeMyLocationClick;
import app.ui.bindings.HomeOfflineClick;
import app.ui.bindings.HomeOnlineClick;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import taxi.tap30.driver.R;
import taxi.tap30.driver.ui.widget.ActiveFavoriteDestinationView;

public final class HomeController_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind.
   */
  public HomeController target;

  /**
   * The clicked views, kept so unbind can remove their click listeners.
   */
  public View viewMyLocationFab;

  /**
   * The same view as target.btnGoOnline, kept apart so its listener can be removed on unbind.
   */
  public View viewGoOnline;

  public View viewGoOffline;

  public View viewFavoriteLocation;

  @UiThread
  public HomeController_ViewBinding(final HomeController target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // One lookup both fills a target field, through a type-checked cast, and gets a listener; the
    // quoted text names both for error messages.
    view = Utils.findRequiredView(source, R.id.my_location_fab, "field 'myLocationFab' and method 'onMyLocationClicked'");
    target.myLocationFab = Utils.castView(view, R.id.my_location_fab, "field 'myLocationFab'", FloatingActionButton.class);
    viewMyLocationFab = view;
    view.setOnClickListener(new HomeMyLocationClick(this, target));
    view = Utils.findRequiredView(source, R.id.btn_go_online, "field 'btnGoOnline' and method 'onOnlineClicked'");
    target.btnGoOnline = Utils.castView(view, R.id.btn_go_online, "field 'btnGoOnline'", Button.class);
    viewGoOnline = view;
    view.setOnClickListener(new HomeOnlineClick(this, target));
    view = Utils.findRequiredView(source, R.id.btn_go_offline, "field 'btnGoOffline' and method 'onOfflineClicked'");
    target.btnGoOffline = Utils.castView(view, R.id.btn_go_offline, "field 'btnGoOffline'", Button.class);
    viewGoOffline = view;
    view.setOnClickListener(new HomeOfflineClick(this, target));
    // These three views get no click listener; they are only looked up and cast.
    target.homeToggleContainerConstraintLayout = Utils.findRequiredViewAsType(source, R.id.home_toggle_container_constraint_layout, "field 'homeToggleContainerConstraintLayout'", ConstraintLayout.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", ProgressBar.class);
    target.activeFavoriteDestinationView = Utils.findRequiredViewAsType(source, R.id.active_favorite_destination, "field 'activeFavoriteDestinationView'", ActiveFavoriteDestinationView.class);
    view = Utils.findRequiredView(source, R.id.favorite_location_layout, "field 'favoriteLocationLayout' and method 'onFavoriteClicked'");
    target.favoriteLocationLayout = Utils.castView(view, R.id.favorite_location_layout, "field 'favoriteLocationLayout'", CardView.class);
    viewFavoriteLocation = view;
    view.setOnClickListener(new HomeFavoriteClick(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local because this.target is nulled before the target's fields are cleared.
    HomeController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind the target's view fields are null, so the controller must not use them until it
    // is bound again.
    target.recyclerView = null;
    target.myLocationFab = null;
    target.btnGoOnline = null;
    target.btnGoOffline = null;
    target.homeToggleContainerConstraintLayout = null;
    target.loadingView = null;
    target.activeFavoriteDestinationView = null;
    target.favoriteLocationLayout = null;

    // The listeners come off the kept views, which are still reachable here after the target's
    // fields were cleared.
    viewMyLocationFab.setOnClickListener(null);
    viewMyLocationFab = null;
    viewGoOnline.setOnClickListener(null);
    viewGoOnline = null;
    viewGoOffline.setOnClickListener(null);
    viewGoOffline = null;
    viewFavoriteLocation.setOnClickListener(null);
    viewFavoriteLocation = null;
  }
}
