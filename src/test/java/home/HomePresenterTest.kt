/*
 * Tests the home screen through the whole app. Each test seeds AppHost's backend state, signs in
 * through the splash and takes HomeController from the pre-ride controller's child router. Actions
 * are made through host.click by visible text or through view clicks. Results are awaited with
 * runUntil or runUntilShown and checked on home's views, the routers, the app's stores and the
 * backend state. Timers such as animations, camera moves and the favourite-destination banner are
 * moved forward on the main looper's clock.
 */
package home

import android.Manifest
import android.app.Activity
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import backend.CreditChange
import backend.InboxMessageRecord
import com.google.android.gms.maps.model.LatLng
import dto.FavoriteDestinationDto
import host.AppHost
import host.ShadowGifInfoHandle
import host.ShadowGifLibraryLoader
import host.ShadowGoogleApiAvailability
import java.time.Duration
import mapmodels.TileId
import notifack.NotifackType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast
import persian.toPersianDigits
import revenue.top
import revenue.view
import state.ActivationStatus
import taxi.tap30.driver.R
import taxi.tap30.driver.core.entity.DeveloperSettingsInfo
import taxi.tap30.driver.core.entity.DriverBackgroundInfo
import taxi.tap30.driver.core.entity.DriverLocation
import taxi.tap30.driver.core.entity.DriverStatus
import taxi.tap30.driver.core.entity.Location
import taxi.tap30.driver.core.entity.LoyaltyLevel
import taxi.tap30.driver.corelegacy.controller.DialogController
import taxi.tap30.driver.ui.controller.BackgroundDetailsController
import taxi.tap30.driver.ui.controller.HomeController
import taxi.tap30.driver.ui.controller.InboxController
import taxi.tap30.driver.ui.controller.LoyaltyRegisterController
import taxi.tap30.driver.ui.controller.PreRideController
import taxi.tap30.driver.ui.controller.RevenueController
import taxi.tap30.driver.ui.controller.favorite.FavoriteDestinationsController

/** Home as a signed-in driver reaches it: through the splash, in the pre-ride screen. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["pl.droidsonroids.gif", "com.google.android.gms.common"],
    shadows = [ShadowGifLibraryLoader::class, ShadowGifInfoHandle::class, ShadowGoogleApiAvailability::class])
class HomePresenterTest {

    /**
     * A new AppHost is started for each test instance, so backend state never carries over from
     * one test to the next.
     */
    private val host = AppHost().start()

    private val app = RuntimeEnvironment.getApplication()

    @After
    fun stop() = host.stop()

    private fun string(id: Int) = app.getString(id)

    /** Starts the app; home is the root of the pre-ride screen's child router. */
    private fun launchHome(): HomeController {
        host.launchSignedIn()
        val preRide = host.router.backstack.map { it.controller }.filterIsInstance<PreRideController>().single()
        return preRide.childRouters.single().backstack.first().controller as HomeController
    }

    private fun online() = host.component.appDependencies().driverStatusStore.onlineStatus

    /**
     * After the click, host.runUntil with a condition that holds at once lets the app handle the
     * click before the test goes on.
     */
    private fun View.click(id: Int) = findViewById<View>(id)!!.performClick().also { host.runUntil { true } }

    /** The notice row showing [text], once it is there. */
    private fun HomeController.notice(text: String): View {
        // A row matches when its title or message text equals the given text exactly. Only the
        // recycler view's current children are searched, so the notice must be laid out and home
        // attached. The match is handed out through the lateinit var.
        lateinit var row: View
        assertTrue("no notice $text", host.runUntil {
            isAttached && (0 until recyclerView.childCount).map { recyclerView.getChildAt(it) }.firstOrNull { row ->
                listOf(R.id.notifack_title, R.id.notifack_message).any { row.findViewById<TextView>(it)?.text?.toString() == text }
            }?.also { row = it } != null
        })
        return row
    }

    @Test
    fun goesOnlineWithLoadingAndOfflineOnceConfirmed() {
        val home = launchHome()
        // The server answers one call at a time: holding it keeps the request in flight.
        synchronized(host.backend.state) {
            host.click(string(R.string.authorization_go_online))
            // While the lock is held the reply cannot be sent, so the loading view and the
            // unclickable button can be checked. Leaving the block lets the reply through.
            assertEquals(View.VISIBLE, home.loadingView.visibility)
            assertFalse(home.btnGoOnline.isClickable)
        }
        assertTrue(host.runUntil { host.backend.state.online && home.btnGoOffline.isClickable })
        assertEquals(DriverStatus.Online.WaitingForProposal, online())

        // Going offline asks first. The backend stays online until the dialog's positive button is
        // pressed, and the dialog leaves the backstack afterwards.
        home.btnGoOffline.performClick()
        assertTrue(host.runUntilShown(string(R.string.go_offline_title)))
        val dialog = host.router.top as DialogController
        assertTrue(host.backend.state.online)
        dialog.view!!.click(R.id.dialog_positive)
        assertTrue(host.runUntil { !host.backend.state.online && home.btnGoOnline.isClickable })
        assertEquals(DriverStatus.Offline, online())
        assertTrue(host.router.backstack.none { it.controller === dialog })
    }

    @Test
    fun failedToggleGoesBackAndSaysWhy() {
        val home = launchHome()
        val goOnline = string(R.string.authorization_go_online)
        // Every failure must leave the button clickable, still labelled go-online, and the local
        // status not online.
        fun failsWith(shown: () -> Boolean) {
            host.click(goOnline)
            assertTrue(host.runUntil(condition = shown))
            assertTrue(home.btnGoOnline.isClickable)
            assertEquals(goOnline, home.btnGoOnline.text.toString())
            assertFalse(online() is DriverStatus.Online)
        }
        // Three causes in turn: a deactivated account, negative credit from a -1000 change, and a
        // stopped backend. The last one shows the connectivity toast rather than a server message.
        host.backend.state.activationStatus = ActivationStatus.DEACTIVATED
        failsWith { "Your account is not active" in host.texts() }
        host.backend.state.activationStatus = ActivationStatus.ACTIVATED
        host.backend.state.creditChanges += CreditChange("Fine", -1000, 0)
        failsWith { "Your credit is negative" in host.texts() }
        host.backend.stop()
        failsWith { ShadowToast.getTextOfLatestToast() == string(R.string.connectivity_onConnectionMediumIssueMessage) }

        // The negative-credit action leads to the revenue screen, where credit is added.
        host.click(string(R.string.negative_credit_error_action))
        assertTrue(host.runUntil { host.router.top is RevenueController })
    }

    @Test
    fun gpsFixCentresTheMapOnceAndMyLocationReturnsToIt() {
        // Only fine location is granted, yet the launch asks for both fine location and phone
        // state. This is read from the permission-request intent Robolectric records.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val home = launchHome()
        val lastRequest = shadowOf(host.activity.get()).nextStartedActivityForResult.intent
        assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE),
            lastRequest.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")!!.toList())

        val gps = shadowOf(app.getSystemService(LocationManager::class.java))
        fun fix(latitude: Double) = gps.simulateLocation(android.location.Location(LocationManager.GPS_PROVIDER).apply {
            this.latitude = latitude
            longitude = 51.42
            accuracy = 5f
            time = System.currentTimeMillis()
            elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        })
        // The first location moves the camera onto it and is kept as the location repository's
        // cached location.
        fix(35.72)
        assertTrue(host.runUntil { home.mapComposite.cameraTarget == LatLng(35.72, 51.42) })
        assertEquals(Location(35.72, 51.42), host.component.appDependencies().driverLocationRepository.cachedLocation?.tap30Location)

        // Later fixes leave the map where the driver moved it; the my-location button (online only) goes back.
        home.mapComposite.moveTo(LatLng(35.6, 51.3), 14f)
        // One second of looper time passes after the manual move, before the next location
        // arrives.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        fix(35.73)
        host.runUntil { true }
        // The 35.73 location is received, but the camera stays where the driver put it.
        assertEquals(LatLng(35.6, 51.3), home.mapComposite.cameraTarget)
        // While offline the my-location button is GONE; it only shows after going online.
        assertEquals(View.GONE, home.myLocationFab.visibility)
        host.click(string(R.string.authorization_go_online))
        assertTrue(host.runUntil { home.myLocationFab.isShown })
        home.myLocationFab.performClick()
        // The click moves the camera straight to the latest location, 35.73, so this is checked
        // without waiting.
        assertEquals(LatLng(35.73, 51.42), home.mapComposite.cameraTarget)
        // The button hides (animated) until the camera next stops.
        assertTrue(host.runUntil {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            !home.myLocationFab.isShown
        })
    }

    @Test
    fun cameraStopShowsTheHeatmapOfTheMapCentre() {
        // Four demand points at one spot near where the camera will stop. Once it stops, exactly
        // one tile must be coloured under the "high" id, and the layer must be on the map.
        repeat(4) { host.backend.state.demandPoints += Location(35.7012, 51.3912) }
        val home = launchHome()
        home.mapComposite.moveTo(LatLng(35.7, 51.39), 14f)
        assertTrue(host.runUntil { home.heatmapLayer.coloredTiles[TileId("high")]?.size == 1 })
        assertTrue(home.heatmapLayer in home.mapComposite.heatmapLayers)
    }

    @Test
    fun noticesLeadToMessagesAndJoiningTheLoyaltyClubAndSwipeAway() {
        // m1 is unread with time 0. The eleven read messages m2 to m12 have times 2000 to 12000,
        // so m1 is the oldest and home counts one unread.
        host.backend.state.inboxMessages += InboxMessageRecord("m1", "news", "New rules", "Read them", 0)
        (2..12).forEach { host.backend.state.inboxMessages += InboxMessageRecord("m$it", "news", "Notice $it", "Old news", it * 1000L, isRead = true) }
        val home = launchHome()
        // The notice texts are built from the resource strings with Persian digits, so they match
        // the rows exactly.
        val inbox = String.format(string(R.string.advanced_inbox_unread_massages), 1.toPersianDigits(false))
        home.notice(inbox)
        home.notice(String.format(string(R.string.tutorial_unseen_videos), 2.toPersianDigits(false)))
        home.notice(string(R.string.trollhunter_notif))
        // Waiting out the insert animations keeps the row's position steady for the swipe.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)) // the rows' insert animations end

        // A sideways swipe takes the notice off the list (before leaving home, which asks again on return).
        val row = home.notice(String.format(string(R.string.tutorial_unseen_videos), 2.toPersianDigits(false)))
        val list = home.recyclerView
        // The swipe runs along the row's vertical centre, from x 10 to the list's full width, in
        // ten moves 16 ms apart, with UP at 176 ms. All events share one down time.
        val y = row.top + row.height / 2f
        val start = SystemClock.uptimeMillis()
        fun touch(action: Int, x: Float, at: Long) = list.dispatchTouchEvent(MotionEvent.obtain(start, start + at, action, x, y, 0))
        touch(MotionEvent.ACTION_DOWN, 10f, 0)
        (1..10).forEach { touch(MotionEvent.ACTION_MOVE, 10f + it * list.width / 10f, it * 16L) }
        touch(MotionEvent.ACTION_UP, list.width.toFloat(), 176)
        // Each try moves 100 ms of looper time until the tutorial notice is gone from the adapter.
        assertTrue(host.runUntil {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            home.adapter.notifacks.none { it.type == NotifackType.TUTORIAL_UNSEEN_VIDEO }
        })

        // The inbox lists the newest ten; the counted message, the twelfth, comes with the older ones. Opened, it shows and
        // is read, and home's count is gone.
        home.notice(inbox).click(R.id.notifack_action)
        assertTrue(host.runUntil { host.router.top is InboxController })
        // Notice 3 is the tenth newest, counting m12 down to m3, so it is on the first page while
        // m1 only appears after the older-messages click.
        assertTrue(host.runUntilShown("Notice 3\nOld news"))
        assertFalse("New rules\nRead them" in host.texts())
        host.click(string(R.string.inbox_older))
        assertTrue(host.runUntilShown("New rules\nRead them"))
        host.click("New rules\nRead them")
        // Once opened, the text shows twice, in the list and in the detail, and the backend has m1
        // marked read.
        assertTrue(host.runUntil { host.texts().count { it == "New rules\nRead them" } == 2 })
        assertTrue(host.backend.state.inboxMessages.first().isRead)
        // Back on home, the notices are asked for again and the unread-inbox notice is gone.
        host.router.handleBack()
        assertTrue(host.runUntil { home.isAttached && home.adapter.notifacks.none { it.type == NotifackType.ADVANCED_INBOX_UNREAD_MESSAGE } })

        // Joining closes the invitation and home says so.
        home.notice(string(R.string.trollhunter_notif)).click(R.id.notifack_action)
        // The loyalty level is added only after the register screen is open. Its button then makes
        // the backend record the join, and home shows the success text.
        assertTrue(host.runUntil { home.router.backstack.last().controller is LoyaltyRegisterController })
        host.backend.state.loyaltyLevels += LoyaltyLevel("Gold", 100, listOf("Free wash"))
        home.router.backstack.last().controller.view!!.click(R.id.screen_button)
        assertTrue(host.runUntil { host.backend.state.loyaltyJoined && string(R.string.loyalty_join_success) in host.texts() })
    }

    @Test
    fun backgroundCheckShowsDetailsIsPaidFromCreditAndClosed() {
        // The toll is 50,000 against 30,000 of credit, so the first payment is refused. A second
        // 30,000 brings credit to 60,000 and the payment goes through, leaving 60,000 - 50,000 =
        // 10,000, which the revenue screen shows at the end.
        host.backend.state.backgroundInfo = DriverBackgroundInfo(4, "Background check", "Your record is checked", 50_000)
        // The driver is deactivated until the check is paid; a successful payment sets ACTIVATED
        // on the backend.
        host.backend.state.activationStatus = ActivationStatus.DEACTIVATED
        host.backend.state.creditChanges += CreditChange("Ride", 30_000, 0)
        val home = launchHome()
        val notice = home.notice("Background check")
        notice.click(R.id.notifack_details)
        assertTrue(host.runUntil { home.router.backstack.last().controller is BackgroundDetailsController })
        // The details screen's back text returns to home, the last entry of home's router.
        host.click(string(R.string.home_screen_back))
        assertTrue(host.runUntil { home.router.backstack.last().controller === home })

        // Too little credit: refused, the driver stays inactive; paid once the credit covers the toll.
        home.notice("Background check").click(R.id.notifack_pay)
        assertTrue(host.runUntilShown("Your credit does not cover the toll"))
        assertEquals(ActivationStatus.DEACTIVATED, host.backend.state.activationStatus)
        host.backend.state.creditChanges += CreditChange("Payment", 30_000, 0)
        home.notice("Background check").click(R.id.notifack_pay)
        assertTrue(host.runUntilShown(string(R.string.text_success)))
        assertEquals(ActivationStatus.ACTIVATED, host.backend.state.activationStatus)

        // Closing removes the notice and records in the user session that the driver was informed.
        home.notice("Background check").click(R.id.notifack_close)
        assertTrue(host.runUntil { home.adapter.notifacks.none { it.type == NotifackType.BACKGROUND_CHECK } })
        assertTrue(host.component.userSessionRepository().isBackgroundCheckInformed().blockingGet())
        host.click(string(R.string.pre_ride_revenue))
        // The revenue summary must read 10,000 in Persian digits, the credit left after the toll.
        assertTrue(host.runUntil { host.router.top is RevenueController && (host.view(R.id.text_revenueMainSummary) as TextView).text.toString() == "۱۰,۰۰۰" })
    }

    @Test
    fun activeFavouriteDestinationIsCancelledAndAnotherPickedUntilItsWindowEnds() {
        host.backend.state.favoriteDestinations += FavoriteDestinationDto("f1", "Home", Location(35.7, 51.4))
        host.backend.state.activeFavoriteDestinationId = "f1"
        // The server's clock runs 3 s behind the device's: its times are read through the start-up data's server time.
        host.backend.state.clockOffsetMillis = -3_000
        // The start is read from the backend's own clock, which is 3 s behind the device.
        host.backend.state.favoriteDestinationStart = host.backend.state.now()
        val home = launchHome()
        // An active destination shows both its banner and its marker on the map.
        assertTrue(host.runUntil { home.activeFavoriteDestinationView.isShown && home.favoriteDestinationMarker in home.mapComposite.markers })

        host.click(string(R.string.favorite_destination_cancel))
        assertTrue(host.runUntilShown(string(R.string.favorite_destination_cancel_title)))
        val dialog = home.router.backstack.last().controller.view!!
        // A refused cancel (the server no longer has it active) says why and gives the buttons back.
        host.backend.state.activeFavoriteDestinationId = null
        dialog.click(R.id.dialog_positive)
        assertTrue(host.runUntil { ShadowToast.getTextOfLatestToast() == "Favorite destination f1 is not active" })
        // After the refused cancel, the dialog stays open with its positive button shown.
        assertTrue(dialog.findViewById<View>(R.id.dialog_positive)!!.isShown)
        host.backend.state.activeFavoriteDestinationId = "f1"
        dialog.click(R.id.dialog_positive)
        // With f1 active again, the second press goes through: the server clears it, the dialog
        // leaves home's router and the favourite-location entry shows again.
        assertTrue(host.runUntil {
            host.backend.state.activeFavoriteDestinationId == null && home.router.backstack.last().controller === home && home.favoriteLocationLayout.isShown
        })
        assertFalse(home.activeFavoriteDestinationView.isShown)
        assertFalse(home.favoriteDestinationMarker in home.mapComposite.markers)

        home.favoriteLocationLayout.performClick()
        assertTrue(host.runUntil { home.router.backstack.last().controller is FavoriteDestinationsController })
        // Picking one makes it the active one, shown again on home until its window ends.
        host.backend.state.favoriteDestinationWindowMillis = 3_000
        assertTrue(host.runUntilShown("Home"))
        host.click("Home")
        assertTrue(host.runUntil { host.backend.state.activeFavoriteDestinationId == "f1" && home.isAttached && home.activeFavoriteDestinationView.isShown })
        // The banner's end timer runs on the main looper's clock, moved on here as the device's clock moves; the banner
        // ends with the window, not asking the server again and again before it.
        val statusCalls = { host.backend.calls.count { it == "GET /v2/driver/favoriteDestination/status" } }
        val callsBefore = statusCalls()
        // Each try moves the looper by the wall-clock time since the last try, so looper time
        // keeps pace with the device's clock.
        var deviceTime = System.currentTimeMillis()
        assertTrue(host.runUntil {
            val now = System.currentTimeMillis()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - deviceTime))
            deviceTime = now
            !home.activeFavoriteDestinationView.isShown && home.favoriteLocationLayout.isShown
        })
        // When the banner ends, the server has cleared f1 as well.
        assertEquals(null, host.backend.state.activeFavoriteDestinationId)
        // A call or two where the looper's clock ran a little ahead of the server's, not a burst (tens with the clocks mixed).
        assertTrue(statusCalls() - callsBefore <= 5)
    }

    @Test
    fun overlayPermissionIsAskedOnceThroughTheSystemSettings() {
        // Overlay drawing is denied at launch, so home asks with a dialog. Its positive button
        // opens the system's manage-overlay settings for this package, with a package: data URI.
        ShadowSettings.setCanDrawOverlays(false)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        launchHome()
        assertTrue(host.runUntilShown(string(R.string.overlay_permission_title)))
        val dialog = host.router.top as DialogController
        dialog.view!!.click(R.id.dialog_positive)
        val settings = shadowOf(host.activity.get()).nextStartedActivityForResult
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.intent.action)
        assertEquals("package:" + app.packageName, settings.intent.dataString)

        ShadowSettings.setCanDrawOverlays(true)
        // Drawing is allowed before RESULT_OK is delivered. The dialog then leaves the backstack
        // and the store's shouldShowWidgetPermission is cleared, so the request is made only once.
        shadowOf(host.activity.get()).receiveResult(settings.intent, Activity.RESULT_OK, null)
        assertTrue(host.runUntil { host.router.backstack.none { it.controller === dialog } })
        assertFalse(host.component.appDependencies().serverTimeStore.shouldShowWidgetPermission)
    }

    @Test
    fun developerMockPositionIsMarkedAndSentWhileOnline() {
        // The developer settings are saved before launch with mocking on and a position at 35.75,
        // 51.375. Home marks that position at once. Once online, both the map's own location and
        // the camera move to it.
        val mock = DriverLocation(Location(35.75, 51.375), 5f, 1000L)
        host.component.appDependencies().developerSettingsStore.setUserDeveloperSettings(DeveloperSettingsInfo(true, mock))
        val home = launchHome()
        assertTrue(host.runUntil { home.currentDevLocationMarker?.position == LatLng(35.75, 51.375) })

        host.click(string(R.string.authorization_go_online))
        assertTrue(host.runUntil { home.mapComposite.myLocation?.latitude == 35.75 })
        assertEquals(LatLng(35.75, 51.375), home.mapComposite.cameraTarget)
    }
}
