package taxi.tap30.driver

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.data.repository.AppStateRepository
import taxi.tap30.driver.core.entity.AppLifecyleState

/**
 * Observes the app's process lifecycle: the app counts as in the foreground from start to stop of
 * its first visible activity, and the repository hears each change.
 */
class DriverApplicationObserver(private val appStateRepository: AppStateRepository) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> appStateRepository.updateAppLifecycleState(AppLifecyleState.FOREGROUND)
            Lifecycle.Event.ON_STOP -> appStateRepository.updateAppLifecycleState(AppLifecyleState.BACKGROUND)
            else -> {}
        }
    }
}
