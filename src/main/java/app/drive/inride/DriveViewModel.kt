package app.drive.inride

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import app.data.repository.AppStateRepository
import app.data.repository.DriveRepository
import app.data.repository.DriverLocationRepository
import app.data.repository.RideRepository
import app.data.repository.TutorialRepository
import errors.ErrorParser
import extensions.toPersianOrdinal
import hint.TutorialHint
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import state.StateObservable
import taxi.tap30.driver.R
import taxi.tap30.driver.core.entity.CancellationReason
import taxi.tap30.driver.core.entity.Drive
import taxi.tap30.driver.core.entity.DriverLocation
import taxi.tap30.driver.core.entity.Location
import taxi.tap30.driver.core.entity.Ride
import taxi.tap30.driver.core.entity.RideStatus
import taxi.tap30.driver.core.entity.getActiveRideIndex
import taxi.tap30.driver.core.entity.getActiveRideStatus
import viewmodel.BaseViewModel

/**
 * The in-ride screen of one drive: the drive as it changes, what the map and the buttons show, and
 * the driver's actions on the active ride. Its long-running work is done by the jobs of this package.
 */
class DriveViewModel(
    drive: Drive,
    val driveRepository: DriveRepository,
    private val rideRepository: RideRepository,
    val locationRepository: DriverLocationRepository,
    private val tutorialRepository: TutorialRepository,
    private val appStateRepository: AppStateRepository,
    private val errorParser: ErrorParser,
    private val context: Context,
    val cancelRideUseCase: CancelRideUseCase
) : BaseViewModel<DriveViewModel.State>(State(drive)), StateObservable<DriveViewModel.State> {

    data class State(val drive: Drive)

    val drive: Drive
        get() = currentState.drive

    /**
     * The driver's last known fix; before the first fix ever, the active ride's origin.
     */
    val myLocation: DriverLocation
        get() = locationRepository.cachedLocation
            ?: DriverLocation(drive.activeRide()?.origin?.location ?: drive.rides.first().origin.location, null, 0)

    val driveNotificationsLiveData = MutableLiveData<DriveNotification?>()
    val lineTimerVisibilityLiveData = MutableLiveData(LineTimerVisibility(false, 0, null))
    /** The text of the last failed status update or cancel; null once a status update went through. */
    val errorMessageLiveData = MutableLiveData<String?>()
    val cancelButtonVisibilityLiveData = MutableLiveData<Boolean>()
    val passengerDidNotShowUpLiveData = MutableLiveData<String>()
    val passengerDidNotShowUpVisibilityLiveData = MutableLiveData(false)
    val driveMapDestinationsLocationLiveData = MutableLiveData<List<Location>>()
    val driveMapOriginLocationLiveData = MutableLiveData<Location?>()
    val driveMapDriverLocationLiveData = MutableLiveData<Location>()
    /** Asks the screen to frame the driver again, animated. */
    val driveMapRecenterLiveData = MutableLiveData<Boolean>()
    val tutorialHints = MutableLiveData<List<TutorialHint.Category>>()
    /** The reasons offered after the driver asked to cancel the drive; one is chosen to cancel. */
    val cancellationReasonsLiveData = MutableLiveData<List<CancellationReason>>()

    private var started = false

    private var waitingCountdown: Job? = null

    fun uiDispatcher(): CoroutineDispatcher = Dispatchers.Main

    fun bgDispatcher(): CoroutineDispatcher = Dispatchers.IO

    /**
     * The first in-ride screen ever: the routing hint goes first, then the screen starts as usual.
     */
    fun showRoutingHint() {
        appStateRepository.hasSeenDriveRoutingHint = true
        start(listOf(TutorialHint.Category.Routing))
    }

    fun viewInitialized() {
        start(emptyList())
    }

    /**
     * Shows the drive, then follows its changes and the driver's location; the pending hints follow
     * [firstHints]. Runs once per view model.
     */
    private fun start(firstHints: List<TutorialHint.Category>) {
        if (started) return
        started = true
        showActiveRide(drive)
        launch { ListenToDriveChangesJob(this@DriveViewModel).run() }
        launch { ListenToDriverLocationJob(this@DriveViewModel).run() }
        launch {
            val pending = runCatching { withContext(bgDispatcher()) { tutorialRepository.fetchTutorialHints() } }
                .getOrElse { tutorialRepository.tutorialHints }
            tutorialHints.value = (firstHints + pending).distinct()
        }
    }

    /**
     * Takes a new state of the drive: notices for rides that were added, cancelled or finished, and
     * the map and buttons once the active ride or its status changed.
     */
    fun onDriveChanged(updated: Drive) {
        val previous = drive
        if (updated == previous) return
        applyState { it.copy(drive = updated) }

        val messages = updated.rides.mapIndexedNotNull { index, ride ->
            val before = previous.rides.find { it.id == ride.id }
            when {
                before == null -> context.getString(R.string.drive_notice_passenger_added, (index + 1).toPersianOrdinal())
                ride.status == RideStatus.CANCELED && before.status != RideStatus.CANCELED ->
                    context.getString(R.string.drive_notice_ride_canceled, (index + 1).toPersianOrdinal())
                else -> null
            }
        }
        if (messages.isNotEmpty()) driveNotificationsLiveData.value = DriveNotification.RideStateChangesNotification(messages)
        updated.rides.filter { ride ->
            ride.status == RideStatus.FINISHED && previous.rides.find { it.id == ride.id }?.status != RideStatus.FINISHED
        }.forEach { driveNotificationsLiveData.value = DriveNotification.PaymentInfoNotification(it.passengerShare, it.paymentMethod) }

        if (updated.activeRideId != previous.activeRideId || updated.getActiveRideStatus() != previous.getActiveRideStatus()) {
            showActiveRide(updated)
            driveMapRecenterLiveData.value = true
        }
    }

    /**
     * Origin marker before arrival, destination markers after; cancelling until the passenger is on
     * board; at the origin the waiting countdown, after which the passenger may be reported absent.
     */
    private fun showActiveRide(drive: Drive) {
        val ride = drive.activeRide()
        driveMapOriginLocationLiveData.value = ride?.takeIf { it.status == RideStatus.DRIVER_ASSIGNED }?.origin?.location
        driveMapDestinationsLocationLiveData.value =
            ride?.takeIf { it.status == RideStatus.DRIVER_ARRIVED || it.status == RideStatus.ON_BOARD }
                ?.destinations?.map { it.location } ?: emptyList()
        cancelButtonVisibilityLiveData.value = ride != null && ride.status != RideStatus.ON_BOARD

        waitingCountdown?.cancel()
        lineTimerVisibilityLiveData.value = LineTimerVisibility(false, 0, null)
        passengerDidNotShowUpVisibilityLiveData.value = false
        if (ride?.status == RideStatus.DRIVER_ARRIVED) {
            waitingCountdown = launch {
                LineTimerCountdownJob(this@DriveViewModel, PASSENGER_WAITING_SECONDS) {
                    lineTimerVisibilityLiveData.value = LineTimerVisibility(false, 0, null)
                    passengerDidNotShowUpVisibilityLiveData.value = true
                }.run()
            }
        }
    }

    /**
     * Moves the active ride one step on (arrived, passenger on board, finished) at the driver's
     * location; the server's answer becomes the drive.
     */
    fun updateRideStatus() {
        val ride = drive.activeRide() ?: return
        val newStatus = when (ride.status) {
            RideStatus.DRIVER_ASSIGNED -> RideStatus.DRIVER_ARRIVED
            RideStatus.DRIVER_ARRIVED -> RideStatus.ON_BOARD
            RideStatus.ON_BOARD -> RideStatus.FINISHED
            else -> return
        }
        val location = myLocation
        launch {
            runCatching { withContext(bgDispatcher()) { rideRepository.updateRideStatus(ride.id.id, newStatus, location) } }
                .onSuccess { updated ->
                    errorMessageLiveData.value = null
                    updated?.let { publish(it) }
                }
                .onFailure { errorMessageLiveData.value = errorParser.parse(it) }
        }
    }

    fun passengerDidNotShowUp() {
        launch {
            runCatching { withContext(bgDispatcher()) { NoShowCancellationJob(this@DriveViewModel).run() } }
                .onSuccess { updated -> updated?.let { publish(it) } }
                .onFailure { passengerDidNotShowUpLiveData.value = errorParser.parse(it) }
        }
    }

    /**
     * Asks the server which reasons the driver may give; the screen offers them.
     */
    fun cancelDrive() {
        launch {
            runCatching { withContext(bgDispatcher()) { driveRepository.getCancellationReasons(drive.id) } }
                .onSuccess { cancellationReasonsLiveData.value = it }
                .onFailure { errorMessageLiveData.value = errorParser.parse(it) }
        }
    }

    fun cancelDrive(reason: CancellationReason) {
        launch {
            runCatching {
                withContext(bgDispatcher()) {
                    driveRepository.cancelDrive(drive.id, reason)
                    driveRepository.getDrive(drive.id)
                }
            }
                .onSuccess { publish(it) }
                .onFailure { errorMessageLiveData.value = errorParser.parse(it) }
        }
    }

    fun callPassenger() {
        val phoneNumber = drive.activeRide()?.passengerPhoneNumber ?: return
        context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /**
     * Opens a navigation app on the origin before arrival, on the first destination after.
     */
    fun routingClicked() {
        val ride = drive.activeRide() ?: return
        val target = if (ride.status == RideStatus.DRIVER_ASSIGNED) ride.origin.location else ride.destinations.firstOrNull()?.location
        target ?: return
        val uri = Uri.parse("geo:${target.latitude},${target.longitude}?q=${target.latitude},${target.longitude}")
        context.startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /**
     * The hint was shown; the server is told so it is not offered again. A failure is left unreported.
     */
    fun shownTutorial(hint: TutorialHint.Category) {
        launch {
            runCatching { withContext(bgDispatcher()) { tutorialRepository.viewTutorialHints(listOf(hint)) } }
        }
    }

    /** The drive as it now stands goes to the repository (the rest of the app) and to this screen. */
    private fun publish(updated: Drive) {
        driveRepository.updateActiveDrive(updated)
        onDriveChanged(updated)
    }

    private fun Drive.activeRide(): Ride? = getActiveRideIndex()?.let { rides[it] }

    companion object {
        /** How long the driver waits at the origin before the passenger may be reported absent. */
        const val PASSENGER_WAITING_SECONDS = 120
    }
}
