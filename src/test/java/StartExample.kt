import host.AppHost
import host.ShadowGifInfoHandle
import host.ShadowGifLibraryLoader
import host.ShadowGoogleApiAvailability
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Starts the app as Android does (the backend stand-in running on 127.0.0.1), prints what is on
 * screen at the splash and at the screen the backend's state leads to, and saves both screenshots
 * in target/. Run: mvn -B test -Dtest=StartExample
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = ["pl.droidsonroids.gif", "com.google.android.gms.common"],
    shadows = [ShadowGifLibraryLoader::class, ShadowGifInfoHandle::class, ShadowGoogleApiAvailability::class])
class StartExample {

    @Test
    fun start() {
        val host = AppHost().start()
        try {
            // The backend answers one call at a time under its state's lock: holding it keeps the
            // splash waiting for its start-up data while it is printed and drawn.
            synchronized(host.backend.state) {
                host.launch()
                println("Splash: ${host.texts()}")
                host.screenshot(File("target/start-splash.png"))
            }
            host.runUntil { host.texts().isNotEmpty() }
            println("Then: ${host.texts()}")
            host.screenshot(File("target/start.png"))
            println("Screenshots: target/start-splash.png, target/start.png")
        } finally {
            host.stop()
        }
    }
}
