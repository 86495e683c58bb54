package host

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.core.ApplicationComponent
import app.di.ComponentProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwnerInitializer
import com.bluelinelabs.conductor.Conductor
import com.bluelinelabs.conductor.Router
import backend.Backend
import java.io.File
import java.time.Duration
import java.util.concurrent.atomic.AtomicBoolean
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.util.DataSource
import taxi.tap30.driver.RootActivity
import taxi.tap30.driver.core.entity.User
import taxi.tap30.driver.ui.controller.PreRideController

/**
 * The host's part of a run: the backend stand-in on the app's server address, RootActivity started
 * as the launcher starts it, the main looper run while the app works, what is on screen.
 */
class AppHost {

    var backend = Backend(RuntimeEnvironment.getApplication())
        private set

    val component: ApplicationComponent
        get() = (RuntimeEnvironment.getApplication() as ComponentProvider).provideComponent()

    lateinit var activity: ActivityController<RootActivity>

    /** The sounds the app gave the media player, in order. */
    val sounds: MutableList<DataSource> = java.util.Collections.synchronizedList(mutableListOf())

    /** Whether the app has given the media player the raw sound [rawId]. */
    fun played(rawId: Int): Boolean = RuntimeEnvironment.getApplication().let { app ->
        DataSource.toDataSource(app, Uri.parse("android.resource://${app.packageName}/$rawId")) in sounds
    }

    /**
     * Starts the backend; the device has an id, a browser for the links the app opens, and the
     * driver has let the app draw over other apps. The process lifecycle is set up as Android does
     * from the manifest's provider. The media player reads the app's sounds as a device decodes
     * them: each is a short prompt (the raw placeholders last 10 ms).
     */
    fun start() = apply {
        backend.start()
        ShadowMediaPlayer.setMediaInfoProvider { sounds += it; ShadowMediaPlayer.MediaInfo(10, 0) }
        startProcessLifecycle()
        ShadowSettings.setCanDrawOverlays(true)
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "host-device")
        val browser = ComponentName("com.android.browser", "com.android.browser.BrowserActivity")
        shadowOf(RuntimeEnvironment.getApplication().packageManager).apply {
            addActivityIfNotPresent(browser)
            addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
                addCategory(Intent.CATEGORY_DEFAULT)
                addDataScheme("https")
            })
        }
    }

    /**
     * Robolectric runs no content provider, so the lifecycle library's one is set up here. Its
     * process owner and dispatcher outlive the application under the host: they are first put back
     * as a new process has them (no activity started, the dispatcher not yet set up).
     */
    private fun startProcessLifecycle() {
        val owner = ProcessLifecycleOwner.get()
        mapOf("mStartedCounter" to 0, "mResumedCounter" to 0, "mPauseSent" to true, "mStopSent" to true).forEach { (name, value) ->
            ProcessLifecycleOwner::class.java.getDeclaredField(name).apply { isAccessible = true }.set(owner, value)
        }
        (Class.forName("androidx.lifecycle.LifecycleDispatcher").getDeclaredField("sInitialized")
            .apply { isAccessible = true }.get(null) as AtomicBoolean).set(false)
        (owner.lifecycle as LifecycleRegistry).currentState = Lifecycle.State.CREATED
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer::class.java, "taxi.tap30.driver.lifecycle-process")
    }

    /**
     * A stopped server cannot start again: a new one takes the same address.
     */
    fun restartBackend() {
        backend = Backend(RuntimeEnvironment.getApplication()).also { it.start() }
    }

    fun stop() {
        if (::activity.isInitialized && !activity.get().isDestroyed) activity.pause().stop().destroy()
        backend.stop()
        stopKoin()
    }

    fun launch(): RootActivity {
        activity = Robolectric.buildActivity(RootActivity::class.java).setup()
        return activity.get()
    }

    /**
     * RootActivity's router: attaching to its container again hands back the one the activity made.
     */
    val router: Router
        get() = Conductor.attachRouter(activity.get(), activity.get().findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup, null)

    /**
     * A signed-in driver's start: the splash routes to the pre-ride screen, home with its menu.
     */
    fun launchSignedIn(): RootActivity {
        component.userSessionRepository().saveUser(User(1, "09120000000", null)).blockingAwait()
        return launch().also { runUntil { router.backstack.lastOrNull()?.controller is PreRideController } }
    }

    /**
     * Runs the main looper until [condition] holds (the app's server calls finish on other threads).
     */
    fun runUntil(timeoutMillis: Long = 10_000, condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMillis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return true
            Thread.sleep(20)
        }
        return false
    }

    /** Runs with the main looper's clock moving (the polls' timers), handing the activities the app starts to RootActivity. */
    fun runWithClockUntil(condition: () -> Boolean) = runUntil {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.let { activity.newIntent(it) }
        condition()
    }

    fun runUntilShown(text: String) = runUntil { text in texts() }

    /**
     * The texts of the visible text views, top to bottom as laid out.
     */
    fun texts(target: Activity = activity.get()): List<String> {
        val found = ArrayList<String>()
        fun walk(view: View) {
            if (view.visibility != View.VISIBLE) return
            if (view is TextView && view.text.isNotEmpty()) found += view.text.toString()
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(target.window.decorView)
        return found
    }

    fun click(text: String) {
        fun find(view: View): View? {
            if (view.visibility != View.VISIBLE) return null
            if (view is TextView && view.text.toString() == text) return view
            if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i))?.let { return it }
            return null
        }
        (find(activity.get().window.decorView) ?: throw AssertionError("No \"$text\" on screen: ${texts()}")).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Draws the window as it is now into a PNG.
     */
    fun screenshot(file: File) {
        val decor = activity.get().window.decorView
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
