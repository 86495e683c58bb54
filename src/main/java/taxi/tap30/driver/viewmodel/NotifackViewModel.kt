package taxi.tap30.driver.viewmodel

import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import notifack.NotifackType
import taxi.tap30.driver.core.entity.DriverBackgroundInfo

/**
 * One notice of the home list.
 */
sealed class NotifackViewModel {

  abstract val type: NotifackType

  /** Text, an action and, when [onCloseClickListener] is set, a close button. */
  data class Standard(
    override val type: NotifackType,
    val message: String? = null,
    val title: String? = null,
    val action: String,
    val icon: Drawable? = null,
    val iconSize: Float = 24f,
    val onActionClickListener: () -> Unit,
    val onCloseClickListener: (() -> Unit)? = null
  ) : NotifackViewModel()

  data class TutorialVideo(
    override val type: NotifackType,
    val message: String,
    val action: String,
    @DrawableRes val icon: Int,
    val onActionClickListener: () -> Unit,
    val onCloseClickListener: () -> Unit
  ) : NotifackViewModel()

  /** The background-check result with its toll: pay, details, close. */
  data class BackgroundCheckNotifackViewModel(
    val driverBackgroundInfo: DriverBackgroundInfo,
    val onPayButtonClickListener: () -> Unit,
    val onDetailsButtonClickListener: () -> Unit,
    val onCloseClickListener: () -> Unit
  ) : NotifackViewModel() {
    override val type: NotifackType get() = NotifackType.BACKGROUND_CHECK
  }
}
