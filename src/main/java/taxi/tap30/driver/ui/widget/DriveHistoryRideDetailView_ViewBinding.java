/*
 * Resolves the green and red colour resources with the source view's context and writes them
 * straight into the target's fields during construction, so the target must expose those two
 * fields to this package.
 */
package taxi.tap30.driver.ui.widget;

import android.content.Context;
import android.view.View;

import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;

import taxi.tap30.driver.R;

public final class DriveHistoryRideDetailView_ViewBinding implements Unbinder {
  /**
   * Colours only: nothing is held, so unbind has nothing to release.
   */
  @UiThread
  public DriveHistoryRideDetailView_ViewBinding(DriveHistoryRideDetailView target, View source) {
    Context context = source.getContext();
    target.greenColor = ContextCompat.getColor(context, R.color.green__);
    target.redColor = ContextCompat.getColor(context, R.color.red__);
  }

  @Override
  public void unbind() {
  }
}
