package revenue

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.Router
import host.AppHost

fun AppHost.view(id: Int): View = activity.get().findViewById<View>(id)!!

val Router.top: Controller get() = backstack.last().controller

/**
 * Lays the list out on a phone-sized area and scrolls it to its end, as the driver's swipe does.
 */
fun RecyclerView.scrollToEnd() {
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 1600)
    scrollBy(0, 100_000)
}
