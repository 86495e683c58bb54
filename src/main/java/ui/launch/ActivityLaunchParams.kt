/*
 * Pairs an open Activity holder with a shouldClose flag that defaults to false.
 */
package ui.launch

import android.app.Activity

open class ActivityLaunchParams(val activity: Activity, val shouldClose: Boolean = false)
