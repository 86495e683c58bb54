package debug

import android.view.View
import javax.inject.Inject

/**
 * Hook for the debug builds' change-server overlay on the splash view. This is the production
 * build, which has no overlay: the view is returned as it is.
 */
class ChangeServerViewModifier @Inject constructor() {

    fun modify(view: View): View = view
}
