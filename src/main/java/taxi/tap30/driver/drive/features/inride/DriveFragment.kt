/*
 * Drives the in-ride screen: it hosts a child map fragment, draws driver, origin and destination
 * markers, lists the active ride's stops, labels the status button and shows timers, errors,
 * notifications and tutorial tooltips. onViewInitialized wires the click listeners, which forward
 * taps to DriveViewModel, installs the map fragment, places the driver marker and then subscribes
 * to the view model's LiveData streams, each of which updates one part of the screen. The pending
 * tutorial hints and the destination markers are fragment state that those observers replace and
 * that showHint and the marker helpers mutate. Observers use the fragment itself as lifecycle
 * owner.
 */
package taxi.tap30.driver.drive.features.inride

import adapter.DestinationItem
import adapter.DestinationType
import adapter.DestinationsAdapter
import adapter.TimerNotificationAdapter
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import ui.base.BaseFragment
import com.zalrerex.cartographer.internal.Marker
import extensions.gone
import extensions.setUpAsLinear
import extensions.setupDriverMap
import extensions.toLatLng
import persian.toPersianDigits
import extensions.toPersianOrdinal
import extensions.visible
import kotlinx.android.synthetic.main.fragment_drive.*
import map.MapFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import taxi.tap30.driver.core.entity.Drive
import taxi.tap30.driver.core.entity.Location
import taxi.tap30.driver.core.entity.PaymentMethod
import taxi.tap30.driver.core.entity.RideStatus
import taxi.tap30.driver.core.entity.ServiceCategoryType
import taxi.tap30.driver.core.entity.getActiveRideIndex
import taxi.tap30.driver.core.entity.getActiveRideSequenceNumber
import taxi.tap30.driver.core.entity.getActiveRideStatus
import app.data.repository.AppStateRepository as AppRepository
import app.data.repository.DeveloperSettingsStore as DeveloperSettingsRepository
import taxi.tap30.driver.R
import feedback.FaqNavigator
import feedback.DriveRatingNavigator as RateDriveNavigator
import navigation.Navigator as RootNavigator
import extensions.ViewExtensions.getDpToPixel
import tooltip.TooltipBuilder
import tooltip.TooltipParams
import hint.TutorialHint.Category as TutorialHint
import app.drive.inride.CameraBoundsUpdater
import app.drive.inride.DriveViewModel
import app.drive.inride.NotificationObserver
import feedback.FaqTopic

class DriveFragment :
    BaseFragment(R.layout.fragment_drive) {

    /**
     * Read lazily from the "drive" argument; the first access, made by the view model factory,
     * throws if arguments are missing or the value is not a Drive.
     */
    private val drive: Drive by lazy {
        arguments!!.getSerializable("drive") as Drive
    }

    private val talriTiaNavigator: RateDriveNavigator by inject()

    private val faqNavigator: FaqNavigator by inject()

    /**
     * Created with the fragment; updateDestinations replaces its items whenever the drive state
     * changes.
     */
    private val destinationsAdapter = DestinationsAdapter()

    /**
     * Markers currently placed for destinations; addDestinationMarkers replaces the list and
     * clearDestinationMarkers empties it.
     */
    private var destinationMarkers: MutableList<Marker> = mutableListOf()

    /**
     * Attaching is registered when the marker is first created, so the first access must come
     * after mapFragment is assigned; with a null mapFragment the ?. skips attaching.
     * onViewInitialized first touches it only after the map fragment is set.
     */
    private val driverMarker: Marker by lazy { Marker(requireContext(), R.drawable.ic_driver_marker).also { mapFragment?.onInitialized { attach(it) } } }
    /**
     * Same attach-on-creation rule as driverMarker; it is first touched by the origin observer,
     * which is registered after mapFragment is assigned.
     */
    private val originMarker: Marker by lazy { Marker(requireContext(), R.drawable.ic_origin_marker).also { mapFragment?.onInitialized { attach(it) } } }

    private val rootNavigator: RootNavigator by inject()

    private val appRepository: AppRepository by inject()

    private val developerSettingsRepository: DeveloperSettingsRepository by inject()

    /**
     * The drive is passed as the factory parameter, so resolving the view model also triggers the
     * lazy read of the arguments.
     */
    val driveViewModel: DriveViewModel by viewModel {
        parametersOf(drive)
    }

    /**
     * Hints still waiting to be shown; each tutorialHints emission replaces the list and showHint
     * removes a hint as it is shown.
     */
    private var hints: MutableList<TutorialHint> = mutableListOf()

    /**
     * Null until initTimerNotificationAdapter runs; showNotification then makes the list visible
     * but adds nothing.
     */
    private var timerNotificationAdapter: TimerNotificationAdapter? = null

    /**
     * Null before onViewInitialized; every use goes through ?. so calls made earlier do nothing.
     */
    private var mapFragment: MapFragment? = null

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The references are cleared from inside the map's initialization callback, so they are
     * dropped only when that callback runs.
     */
    override fun onDetach() {
        super.onDetach()
        mapFragment?.onInitialized {
            mapFragment = null
            timerNotificationAdapter = null
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * The order matters: listeners bind the adapters to their recycler views, the map fragment
     * must exist before markers are first touched, and observers come last so their updates find
     * the map and adapters in place.
     */
    override fun onViewInitialized(view: View) {
        super.onViewInitialized(view)

        setupListeners()

        // An existing child fragment with this tag is reused, otherwise a new one is made;
        // commitNow attaches it synchronously so the setup and callbacks below act on an added
        // fragment.
        mapFragment = childFragmentManager.findFragmentByTag("DriveMapFragment") as? MapFragment ?: MapFragment()
        childFragmentManager.beginTransaction()
            .replace(R.id.driveFragmentMapFragment, mapFragment!!, "DriveMapFragment")
            .commitNow()

        // context!! throws if the fragment is not attached at this point.
        mapFragment?.setupDriverMap(context!!, appRepository.getMapStyle())
        // Exactly one of the two runs: the routing hint is requested while the seen flag is false,
        // otherwise the view model is told the view is ready.
        mapFragment?.onInitialized {
            when {
                appRepository.hasSeenDriveRoutingHint.not() -> driveViewModel.showRoutingHint()
                else -> driveViewModel.viewInitialized()
            }
        }
        // When the map is ready the camera moves to the driver's current location with animation.
        mapFragment?.onReady {
            updateMapLocations(
                listOf(driveViewModel.myLocation.tap30Location),
                true
            )
        }

        // This is the first access of driverMarker, so it is created and attached here.
        showDriverMarker(driveViewModel.myLocation.tap30Location, context!!)

        observeViewModel()
    }

    /**
     * apply returns its non-null receiver, so the Elvis branch hides the view only when the drive
     * has no status message.
     */
    private fun updateStatusMessage(drive: Drive) {
        drive.statusMessage?.apply {
            driveStatusMessageTextView
                .apply { visible() }
                .text = this
        } ?: driveStatusMessageTextView.gone()
    }

    private fun observeDriveNotifications() {
        // The observer gets the fragment itself so it can call back into it, for example
        // showNotification or showPaymentMethod.
        driveViewModel.driveNotificationsLiveData.observe(this, NotificationObserver(this))
    }

    /**
     * The callback given to the adapter hides the notification list; showNotification makes it
     * visible again.
     */
    private fun initTimerNotificationAdapter() {
        timerNotificationAdapter =
            TimerNotificationAdapter {
                driveNotificationRecyclerView.gone()
            }.also { driveNotificationRecyclerView.setUpAsLinear(adapter = it) }
    }

    private fun observeViewModel() {
        // Timer and routing controls are mutually exclusive: a visible timer hides routing and
        // my-location, otherwise the reverse.
        driveViewModel.lineTimerVisibilityLiveData.observe(this, Observer { timer ->
            if (timer.visible) showTimerLayout(timer.remainingSeconds) else showRoutingView()
        })
        // A state without a drive updates nothing; when present, the same drive feeds all four
        // updates.
        driveViewModel.observe(this) { state ->
            state.drive?.let { drive ->
                updateStatusMessage(drive)
                updateDestinations(drive)
                updateStatusButton(drive)
                showActiveRideHint(drive)
            }
        }
        // A null message hides the error layout instead of showing an empty error.
        driveViewModel.errorMessageLiveData.observe(this, Observer { message ->
            message?.let { showErrorMessage(it) } ?: hideErrorLayout()
        })

        driveViewModel.cancelButtonVisibilityLiveData.observe(this, Observer { isVisible ->
            if (isVisible) driveCancelTextView.visible() else driveCancelTextView.gone()
        })
        driveViewModel.passengerDidNotShowUpLiveData.observe(this, Observer { message ->
            showNotification(message)
        })
        driveViewModel.passengerDidNotShowUpVisibilityLiveData.observe(this, Observer { isVisible ->
            if (isVisible) drivePassengerDidNotShowUpButton.visible() else drivePassengerDidNotShowUpButton.gone()
        })
        // Old markers are cleared before the new batch is added, so each emission fully replaces
        // the destination markers.
        driveViewModel.driveMapDestinationsLocationLiveData.observe(this, Observer { locations ->
            clearDestinationMarkers()
            addDestinationMarkers(locations)
        })
        // A null origin removes the origin marker instead of leaving the previous one.
        driveViewModel.driveMapOriginLocationLiveData.observe(this, Observer { location ->
            location?.let { showOriginMarker(it) } ?: clearOriginMarkers()
        })
        driveViewModel.driveMapDriverLocationLiveData.observe(this, Observer { location ->
            showDriverMarker(location, requireContext())
        })
        // The emitted value is the animate flag; the camera always centers on the driver's
        // location.
        driveViewModel.driveMapRecenterLiveData.observe(this, Observer { animate ->
            updateMapLocations(listOf(driveViewModel.myLocation.tap30Location), animate)
        })
        // Copied into a mutable list so showHint can remove hints as they are shown.
        driveViewModel.tutorialHints.observe(this, Observer { tutorialHints ->
            hints = tutorialHints.toMutableList()
            showMatchingHint()
        })
    }

    /**
     * Every tap is forwarded to the view model or a navigator; only my-location and guide act
     * locally.
     */
    private fun setupListeners() {
        driveDestinationsRecyclerView.setUpAsLinear(adapter = destinationsAdapter)
        driveCallLayout.setOnClickListener { driveViewModel.callPassenger() }
        // Recenters on the driver without animation, unlike the initial centering in onReady.
        driveMyLocationButton.setOnClickListener {
            updateMapLocations(listOf(driveViewModel.myLocation.tap30Location), false)
        }
        driveSupportLayout.setOnClickListener { faqNavigator.openFaq(requireActivity(), FaqTopic.IN_RIDE) }
        driveCancelTextView.setOnClickListener { driveViewModel.cancelDrive() }
        // Shows the first pending hint that fits the active ride status; nothing happens when none
        // fits.
        driveGuideLayout.setOnClickListener { showMatchingHint() }
        driveStatusButton.setOnClickListener { driveViewModel.updateRideStatus() }
        observeDriveNotifications()
        initTimerNotificationAdapter()

        // The button is themed in code with a white background and black text plus the stroked
        // shape from createPassengerButtonBackground.
        drivePassengerDidNotShowUpButton.textView.setTextColor(Color.BLACK)
        drivePassengerDidNotShowUpButton.textView.text =
            getString(R.string.drive_passenger_did_not_show_up)
        drivePassengerDidNotShowUpButton.setThemeColor(
            Color.WHITE, Color.BLACK, createPassengerButtonBackground(), Color.BLACK
        )

        drivePassengerDidNotShowUpButton.setOnClickListener { driveViewModel.passengerDidNotShowUp() }
        driveRoutingLayout.setOnClickListener { driveViewModel.routingClicked() }
        driveErrorImageView.setOnClickListener { hideErrorLayout() }
    }

    private fun clearOriginMarkers() {
        originMarker.setMarkers(emptyList())
    }

    private fun addDestinationMarkers(locations: List<Location>) {
        mapFragment?.onInitialized {
            // The list is replaced only once the map is initialized. Markers an earlier batch
            // placed meanwhile (two batches before the map was ready) are removed first.
            destinationMarkers.forEach { it.remove() }
            destinationMarkers = locations.map { location -> addMarker(location.toLatLng()) }.toMutableList()
        }
    }

    /**
     * Removal of each marker waits for map initialization, but the list is emptied at once so the
     * following add starts from an empty list.
     */
    private fun clearDestinationMarkers() {
        destinationMarkers.forEach { marker -> mapFragment?.onInitialized { marker.remove() } }
        destinationMarkers.clear()
    }

    /**
     * CameraBoundsUpdater receives the locations and animate flag and runs once the map is ready.
     */
    private fun updateMapLocations(locations: List<Location>, animate: Boolean) {
        mapFragment?.onReady(CameraBoundsUpdater(this, locations, animate))
    }

    /**
     * Only the active ride counts: ON_BOARD or DRIVER_ARRIVED lists its destinations,
     * DRIVER_ASSIGNED lists its single origin, and any other status or no active ride leaves the
     * adapter unchanged.
     */
    private fun updateDestinations(drive: Drive) {
        drive.getActiveRideIndex()?.let { index ->
            when (drive.rides[index].status) {
                RideStatus.ON_BOARD, RideStatus.DRIVER_ARRIVED -> destinationsAdapter.updateAdapter(
                    drive.rides[index].destinations.map { DestinationItem(it.address, DestinationType.DESTINATION) }
                )
                RideStatus.DRIVER_ASSIGNED -> destinationsAdapter.updateAdapter(
                    mutableListOf(DestinationItem(drive.rides[index].origin.address, DestinationType.ORIGIN))
                )
                else -> {
                }
            }
        }
    }

    private fun showOriginMarker(location: Location) {
        originMarker.setMarkers(listOf(location.toLatLng()))
    }

    private fun showDriverMarker(location: Location, context: Context) {
        driverMarker.setMarkers(listOf(location.toLatLng()))
    }

    /**
     * With no active status or sequence number the method returns and the button keeps its
     * previous label.
     */
    private fun updateStatusButton(drive: Drive) {
        val rideStatus = drive.getActiveRideStatus()
        rideStatus ?: return

        val rideSequenceNumber = drive.getActiveRideSequenceNumber()

        rideSequenceNumber ?: return

        // For example a LINE drive whose second ride is DRIVER_ASSIGNED gets the line
        // driver-arrived text with 2 as a Persian ordinal; other categories ignore the sequence
        // number.
        driveStatusButton.textView.text = getButtonLabel(rideStatus, rideSequenceNumber, drive.serviceCategoryType)
    }

    private fun showErrorMessage(message: String) {
        driveErrorTextView.text = message
        driveErrorLayout.visible()
    }

    private fun hideErrorLayout() {
        driveErrorLayout.gone()
    }

    private fun showRoutingView() {
        driveTimerLayout.gone()
        driveRoutingLayout.visible()
        driveMyLocationButton.visible()
    }

    private fun showTimerLayout(remainingSeconds: Int) {
        // The remaining seconds are shown in Persian digits, so 45 appears as the Persian-digit
        // form of "45".
        driveTimerTextView.text = remainingSeconds.toString().toPersianDigits()
        driveTimerLayout.visible()
        driveRoutingLayout.gone()
        driveMyLocationButton.gone()
    }

    /**
     * Picks the first pending hint allowed by the active ride status: DriverArrived only at
     * DRIVER_ARRIVED, DriverAssigned only at DRIVER_ASSIGNED, Cancel at any status but ON_BOARD,
     * all others always. With no state the status is null, so the two status hints are skipped and
     * Cancel is allowed. For [DriverArrived, Cancel, Call] while ON_BOARD, the first two are
     * skipped and Call is shown. Returns whether a hint was shown.
     */
    private fun showMatchingHint(): Boolean {
        val activeRideStatus = driveViewModel.stateLiveData().value?.drive?.getActiveRideStatus()
        hints.firstOrNull {
            when {
                it is TutorialHint.DriverArrived && activeRideStatus != RideStatus.DRIVER_ARRIVED -> false
                it is TutorialHint.DriverAssigned && activeRideStatus != RideStatus.DRIVER_ASSIGNED -> false
                it is TutorialHint.Cancel && activeRideStatus == RideStatus.ON_BOARD -> false
                else -> true
            }
        }?.let {
            showHint(it)
            return true
        }

        return false
    }

    /**
     * A LINE drive with more than one ride whose active ride is DRIVER_ARRIVED prefers the
     * LineDestinations hint; showHint returns Unit, so the Elvis fallback runs only when that hint
     * is not pending.
     */
    private fun showActiveRideHint(drive: Drive) {
        drive.getActiveRideIndex()?.let {
            when {
                drive.serviceCategoryType == ServiceCategoryType.LINE &&
                        drive.rides.size > 1 &&
                        drive.rides[it].status == RideStatus.DRIVER_ARRIVED -> {
                    hints.firstOrNull { hint -> hint is TutorialHint.LineDestinations }?.let { hint -> showHint(hint) }
                        ?: showRideHint(it)
                }
                else -> showRideHint(it)
            }
        }
    }

    private fun showRideHint(index: Int) {
        // The status is read from the view model's drive, not the drive passed to
        // showActiveRideHint; an out-of-range index gives null and nothing is shown.
        val rideStatus = driveViewModel.drive.rides.getOrNull(index)?.status
        hints.firstOrNull {
            when {
                it is TutorialHint.DriverArrived && rideStatus == RideStatus.DRIVER_ARRIVED -> true
                it is TutorialHint.DriverAssigned && rideStatus == RideStatus.DRIVER_ASSIGNED -> true
                else -> false
            }
        }?.let { showHint(it) }
    }

    /**
     * The hint is removed and reported before the tooltip is built, so it is gone from the pending
     * list even when buildHintTooltip returns null.
     */
    private fun showHint(hint: TutorialHint) {
        hints.remove(hint)
        driveViewModel.shownTutorial(hint)
        buildHintTooltip(hint)?.let { (params, view) -> driveTooltipView.show(view, params) }
    }

    /**
     * CREDIT always gets the online message; any other method gets the cash message only when a
     * final price is known, with the price in Persian digits, and nothing otherwise.
     */
    fun showPaymentMethod(finalPrice: Long?, paymentMethod: PaymentMethod) {
        if (paymentMethod == PaymentMethod.CREDIT) {
            showNotification(getString(R.string.online_payment_method))
        } else if (finalPrice != null) {
            showNotification(getString(R.string.cash_payment_method, finalPrice.toString().toPersianDigits()))
        }
    }

    fun showNotification(text: String) {
        driveNotificationRecyclerView.visible()
        timerNotificationAdapter?.addNotification(text)
    }

    private fun buildHintTooltip(hint: TutorialHint): Pair<TooltipParams, View>? {
        // On a tooltip click this looks up a pending hint equal to the one shown and shows it if
        // found.
        val onClicked: (id: String) -> Unit = {
            hints.firstOrNull { candidate -> candidate == hint }
                ?.let { next -> showHint(next) }
        }

        // Each listed hint becomes a tooltip anchored to the view it explains, all with the same
        // raw resource and "next" action label; any other category yields null and no tooltip.
        return when (hint) {
            TutorialHint.Routing -> TooltipBuilder {
                text = getString(R.string.drive_hint_routing)
                gravity = Gravity.START
                ttmlResId = R.raw.drive_tooltip
                icon = R.drawable.ic_route
                actionLabel = getString(R.string.tooltip_action_next)
                this.onClicked = onClicked
                identifier = hint.identifier
            } to driveRoutingLayout
            TutorialHint.Cancel -> TooltipBuilder {
                text = getString(R.string.drive_hint_cancel)
                ttmlResId = R.raw.drive_tooltip
                icon = R.drawable.ic_cancel
                gravity = Gravity.START
                actionLabel = getString(R.string.tooltip_action_next)
                this.onClicked = onClicked
                identifier = hint.identifier
            } to driveCancelTextView
            TutorialHint.DriverAssigned -> TooltipBuilder {
                text = getString(R.string.drive_hint_driverassigned)
                gravity = Gravity.TOP
                ttmlResId = R.raw.drive_tooltip
                identifier = hint.identifier
                icon = R.drawable.ic_call
                actionLabel = getString(R.string.tooltip_action_next)
                this.onClicked = onClicked
            } to driveStatusButton
            TutorialHint.DriverArrived -> TooltipBuilder {
                text = getString(R.string.drive_hint_driverarrived)
                gravity = Gravity.TOP
                ttmlResId = R.raw.drive_tooltip
                identifier = hint.identifier
                icon = R.drawable.ic_play
                actionLabel = getString(R.string.tooltip_action_next)
                this.onClicked = onClicked
            } to driveStatusButton
            TutorialHint.DriverGuide -> TooltipBuilder {
                text = getString(R.string.drive_hint_driverguide)
                gravity = Gravity.TOP
                ttmlResId = R.raw.drive_tooltip
                identifier = hint.identifier
                icon = R.drawable.ic_gift
                actionLabel = getString(R.string.tooltip_action_next)
                this.onClicked = onClicked
            } to driveGuideLayout
            TutorialHint.Call -> TooltipBuilder {
                text = getString(R.string.drive_hint_call)
                gravity = Gravity.END
                ttmlResId = R.raw.drive_tooltip
                identifier = hint.identifier
                icon = R.drawable.ic_call
                actionLabel = getString(R.string.tooltip_action_next)
                this.onClicked = onClicked
            } to driveCallLayout
            TutorialHint.Support -> TooltipBuilder {
                text = getString(R.string.drive_hint_support)
                gravity = Gravity.START
                ttmlResId = R.raw.drive_tooltip
                identifier = hint.identifier
                icon = R.drawable.ic_support
                actionLabel = getString(R.string.tooltip_action_next)
                this.onClicked = onClicked
            } to driveSupportLayout

            TutorialHint.PassengerGuide -> TooltipBuilder {
                text = getString(R.string.drive_hint_passengerguide)
                gravity = Gravity.START
                ttmlResId = R.raw.drive_tooltip
                identifier = hint.identifier
                icon = R.drawable.ic_gift
                actionLabel = getString(R.string.tooltip_action_next)
                this.onClicked = onClicked
            } to driveGuideLayout

            TutorialHint.LineDestinations -> TooltipBuilder {
                text = getString(R.string.drive_hint_linedestinations)
                gravity = Gravity.START
                ttmlResId = R.raw.drive_tooltip
                actionLabel = getString(R.string.tooltip_action_next)
                this.onClicked = onClicked
                identifier = hint.identifier
            } to driveGuideLayout

            else -> null
        }
    }

    /**
     * LINE drives get the numbered labels from getLineStatusLabel, other categories the plain
     * labels.
     */
    private fun getButtonLabel(rideStatus: RideStatus, rideSequenceNumber: Int, type: ServiceCategoryType) =
        if (type == ServiceCategoryType.LINE) {
            getLineStatusLabel(rideStatus, rideSequenceNumber)
        } else {
            getStatusLabel(rideStatus)
        }

    /**
     * The when has no else, so it names every status; FINISHED and CANCELED give an empty label.
     */
    private fun getStatusLabel(rideStatus: RideStatus) = when (rideStatus) {
        RideStatus.DRIVER_ASSIGNED -> getString(R.string.drive_driverarrived_button)
        RideStatus.DRIVER_ARRIVED -> getString(R.string.drive_passengerarrived_button)
        RideStatus.ON_BOARD -> getString(R.string.drive_finished_button)
        RideStatus.FINISHED, RideStatus.CANCELED -> ""
    }

    /**
     * Each label is filled with the ride's sequence number as a Persian ordinal.
     */
    private fun getLineStatusLabel(rideStatus: RideStatus, rideSequenceNumber: Int) = when (rideStatus) {
        RideStatus.DRIVER_ASSIGNED ->
            getString(
                R.string.drive_linedriverarrived_button,
                rideSequenceNumber.toPersianOrdinal()
            )

        RideStatus.DRIVER_ARRIVED ->
            getString(
                R.string.drive_linepassengerarrived_button,
                rideSequenceNumber.toPersianOrdinal()
            )

        RideStatus.ON_BOARD ->
            getString(
                R.string.drive_linefinished_button,
                rideSequenceNumber.toPersianOrdinal()
            )

        RideStatus.FINISHED, RideStatus.CANCELED -> ""
    }

    /**
     * White fill with a 3dp corner radius; the 1dp colored stroke is added only when the fragment
     * has a context.
     */
    private fun createPassengerButtonBackground() = GradientDrawable().apply {
        setColor(Color.WHITE)
        cornerRadius = getDpToPixel(3).toFloat()
        context?.let {
            setStroke(
                getDpToPixel(1),
                ContextCompat.getColor(
                    it,
                    R.color.inridefragment_passengerdidnotshowup
                )
            )
        }
    }

}
