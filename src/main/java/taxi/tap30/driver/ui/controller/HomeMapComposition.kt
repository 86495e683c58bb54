package taxi.tap30.driver.ui.controller

import android.content.pm.PackageManager
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.bluelinelabs.conductor.Controller
import composite.MapComposite

/** Request code of the runtime permission asked through [checkPermission]. */
const val PERMISSION_REQUEST_CODE = 2085

/**
 * Shows [mapComposite] under this controller's view from the moment the view exists until it is
 * destroyed.
 */
fun Controller.compose(mapComposite: MapComposite) {
  view?.let { mapComposite.attach(it as ViewGroup) }
  addLifecycleListener(object : Controller.LifecycleListener() {
    override fun postCreateView(controller: Controller, view: View) {
      mapComposite.attach(view as ViewGroup)
    }

    override fun preDestroyView(controller: Controller, view: View) {
      mapComposite.detach()
      controller.removeLifecycleListener(this)
    }
  })
}

/**
 * Tells [callback] whether [permission] is granted; when it is not, asks the driver for it (the
 * answer comes to onRequestPermissionsResult).
 */
fun Controller.checkPermission(permission: String, callback: (Boolean) -> Unit) {
  val granted = ContextCompat.checkSelfPermission(activity!!, permission) == PackageManager.PERMISSION_GRANTED
  if (!granted) requestPermissions(arrayOf(permission), PERMISSION_REQUEST_CODE)
  callback(granted)
}
