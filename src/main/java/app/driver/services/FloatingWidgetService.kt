/*
 * Puts a floating button over other apps while the app is in the background and the driver is
 * driving. onStart listens to the lifecycle bus, calling showWidget on a Background event and
 * hideWidget on any other event; isWidgetShown makes repeated calls return early. showWidget
 * inflates the overlay, adds it to the window manager, wires a tap to reopen the app and, once the
 * overlay is laid out, snaps it to the stored side with a short slide. updateWithStatus starts the
 * service only for a driving status, and onStop hides the widget.
 */
package app.driver.services

import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.graphics.Point
import android.os.Build
import android.provider.Settings
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.ImageButton
import android.widget.RelativeLayout
import app.data.repository.UserSettingsStore
import app.driver.events.LifecycleEvent
import app.driver.ui.floating.FloatingPopup
import microservice.MicroService
import rx.events.RxEventSource
import taxi.tap30.driver.R
import taxi.tap30.driver.core.entity.DriverStatus

/** Shows floating widget over other apps */
class FloatingWidgetService(
    private val lifecycleBus: RxEventSource<LifecycleEvent>,
    private val context: Context,
    private val userSettingsStore: UserSettingsStore
) : MicroService() {
    /**
     * Set before the overlay is added and cleared first in hideWidget; it keeps both methods from
     * running twice.
     */
    private var isWidgetShown: Boolean = false
    private var floatingWidget: ImageButton? = null
    private var windowManager: WindowManager? = null
    private var overlayView: View? = null
    private var floatingPopup: FloatingPopup? = null

    override fun onStart() {
        addSubscription(
            lifecycleBus
                .toObservable()
                .subscribe({ if (it == LifecycleEvent.Background) showWidget() else hideWidget() }, { it.printStackTrace() })
        )
    }

    fun hideWidget() {
        if (!isWidgetShown)
            return

        isWidgetShown = false
        floatingPopup?.dismiss()

        // removeView throws if the view is not attached; the exception is ignored so hiding still
        // finishes.
        try {
            windowManager?.removeView(overlayView)
        } catch (e: Exception) {

        }

        floatingWidget?.setOnTouchListener(null)

    }

    fun getDisplaySize(): Point {
        val size = Point()
        windowManager?.defaultDisplay?.getSize(size)
        return size
    }

    fun showWidget() {
        if (isWidgetShown)
            return

        // On Android 6.0 and later, adding an overlay window needs this permission, so without it
        // the widget is not shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(context))
            return
        // The driver turns the widget off in the settings.
        if (!userSettingsStore.isFloatingWidgetEnabled())
            return

        isWidgetShown = true
        context.setTheme(R.style.AppTheme)

        val layoutInflater = LayoutInflater.from(context)
        overlayView = layoutInflater.inflate(R.layout.view_floating_widget, null, false)
        // Android 8.0 and later require TYPE_APPLICATION_OVERLAY for windows over other apps;
        // older versions use TYPE_PHONE. FLAG_NOT_FOCUSABLE leaves key input with the window
        // underneath.
        val layoutParams = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT
            )
        } else {
            WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT
            )
        }

        layoutParams.gravity = Gravity.TOP or Gravity.LEFT

        layoutParams.x = 0

        // Initially view will be added to position 100 from top
        layoutParams.y = 100

        // Add the view to the window
        windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowManager?.addView(overlayView, layoutParams)


        val overlayContent = overlayView?.findViewById<View>(R.id.overlay_content) as RelativeLayout
        floatingWidget = overlayContent.findViewById(R.id.floating_button)
        // A tap opens the app as its launcher does, which brings the driver back to the ride.
        floatingWidget?.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                context.packageManager.getLaunchIntentForPackage(context.packageName)?.let {
                    // NEW_TASK is required to start an activity from a context that is not an
                    // activity; CLEAR_TOP reuses a running instance by clearing the activities
                    // above it.
                    context.startActivity(it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP))
                }
            }
            // Returning true consumes every event of the gesture; only ACTION_UP acts on it.
            true
        }
        overlayContent.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val width = getDisplaySize().x
                val middle = width / 2
                // Runs once the overlay is measured, so overlayContent.width is known. The first
                // time, the side is stored from x, which is still 0 here, so the left side is kept
                // whenever the display width is positive, and the slide starts at 0. Otherwise the
                // slide starts from the right edge.
                val startX = if (userSettingsStore.isOnLeftSideFirstTime()) {
                    userSettingsStore.setOnLeftSide(layoutParams.x < middle)
                    0
                } else {
                    width - overlayContent.width
                }

                val isOnLeftSide = userSettingsStore.isOnLeftSide()
                // Example: with a 1080 px display and 120 px content and not the first time, the
                // right side gives startX = 960 and x = 960, so there is no slide. The left side
                // gives startX = 960 and x = 0, so the content slides in from 960 px.
                layoutParams.x = if (isOnLeftSide) 0 else width - overlayContent.width

                // Declare animation for overlay for Move to nearest side
                val fromXType = Animation.ABSOLUTE
                val toXType = Animation.RELATIVE_TO_PARENT
                // Starts offset by startX - x pixels and slides to its laid-out position over
                // 250 ms.
                val translateAnimation = TranslateAnimation(
                    fromXType,
                    (startX - layoutParams.x).toFloat(),
                    toXType,
                    0f,
                    Animation.ABSOLUTE,
                    0f,
                    Animation.ABSOLUTE,
                    0f
                )
                translateAnimation.duration = 250
                overlayContent.startAnimation(translateAnimation)
                windowManager!!.updateViewLayout(overlayView, layoutParams)


                // Removed after the first layout, so later layout passes don't repeat the snap and
                // the animation.
                overlayContent.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })

    }

    override fun onStop() {
        hideWidget()
    }

    fun updateWithStatus(status: DriverStatus) {
        when (status) {
            is DriverStatus.Online.Driving -> {
                start()
            }
            else -> {
                stop()
            }
        }
    }
}
