package extensions

import androidx.annotation.StringRes
import com.bluelinelabs.conductor.Controller

/**
 * The string, or null while the controller has no activity.
 */
fun Controller.getString(@StringRes id: Int): String? = resources?.getString(id)
