package taxi.tap30.driver

import android.app.Application
import app.core.ApplicationComponent
import app.core.DaggerApplicationComponent
import app.di.ComponentProvider
import app.di2.AppModule
import androidx.lifecycle.ProcessLifecycleOwner
import io.github.inflationx.calligraphy3.CalligraphyInterceptor
import io.github.inflationx.viewpump.ViewPump
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import prefs.Preferences
import ui.notification.createNotificationChannel

/**
 * The app: builds the application component, hands its dependencies to Koin, installs the
 * Calligraphy fonts, creates the notification channel and starts the app's services.
 */
class DriverApplication : Application(), ComponentProvider {

    private lateinit var component: DaggerApplicationComponent

    override fun provideComponent(): ApplicationComponent = component

    override fun onCreate() {
        super.onCreate()
        Preferences.init(this)
        component = DaggerApplicationComponent.builder().appModule(AppModule(this)).build()
        val dependencies = component.appDependencies()
        startKoin {
            androidContext(this@DriverApplication)
            modules(dependencies.modules)
        }
        ViewPump.init(ViewPump.builder()
            .addInterceptor(CalligraphyInterceptor(component.calligraphyConfig()))
            .build())
        ProcessLifecycleOwner.get().lifecycle.addObserver(component.driverApplicationObserver())
        createNotificationChannel()
        component.appServicesStarter().start()
        component.broadcastReceiversService().start()
        component.locationTrackerService().start()
    }

    /**
     * Called where the process is emulated (never on a device): the services and Koin stop with
     * the app.
     */
    override fun onTerminate() {
        component.broadcastReceiversService().stop()
        component.locationTrackerService().stop()
        component.appServicesStarter().stop()
        stopKoin()
        super.onTerminate()
    }
}
