package routing

import com.bluelinelabs.conductor.changehandler.FadeChangeHandler

/**
 * Change handler for dialogs: the controller below stays in view; fades only when [animate].
 */
class RouterDialogPushOptions @JvmOverloads constructor(animate: Boolean = true) :
    FadeChangeHandler(if (animate) DEFAULT_ANIMATION_DURATION else 0L, false)
