package routing

import com.bluelinelabs.conductor.changehandler.FadeChangeHandler

/**
 * Change handler for screens: the controller below leaves the view; fades only when [animate].
 */
class RouterPushOptions @JvmOverloads constructor(animate: Boolean = true) :
    FadeChangeHandler(if (animate) DEFAULT_ANIMATION_DURATION else 0L, true)
