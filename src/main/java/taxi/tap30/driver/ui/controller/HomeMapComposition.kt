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
 * Tells [callback] whether [permission] is granted; when it or one of [alsoAsked] is not, asks the
 * driver for all of them at once (the answers come to onRequestPermissionsResult, [permission]'s
 * first).
 */
fun Controller.checkPermission(permission: String, callback: (Boolean) -> Unit, vararg alsoAsked: String) {
  val missing = listOf(permission, *alsoAsked).filter { ContextCompat.checkSelfPermission(activity!!, it) != PackageManager.PERMISSION_GRANTED }
  if (missing.isNotEmpty()) requestPermissions(arrayOf(permission, *alsoAsked), PERMISSION_REQUEST_CODE)
  callback(permission !in missing)
}
