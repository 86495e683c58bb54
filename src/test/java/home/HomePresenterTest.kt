package home

import android.view.View
import android.widget.Button
import com.google.android.gms.maps.model.LatLng
import com.bluelinelabs.conductor.RouterTransaction
import dto.FavoriteDestinationDto
import host.AppHost
import taxi.tap30.driver.ui.controller.CancelFavoriteDestinationDialogController
import host.ShadowGifInfoHandle
import host.ShadowGifLibraryLoader
import host.ShadowGoogleApiAvailability
import mapmodels.TileId
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import revenue.showRoot
import taxi.tap30.driver.R
import taxi.tap30.driver.core.entity.DriverStatus
import taxi.tap30.driver.core.entity.Location
import taxi.tap30.driver.ui.controller.HomeController

/** Home on screen with the app's own wiring and the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["pl.droidsonroids.gif", "com.google.android.gms.common"],
    shadows = [ShadowGifLibraryLoader::class, ShadowGifInfoHandle::class, ShadowGoogleApiAvailability::class])
class HomePresenterTest {

    private val host = AppHost().start()

    @After
    fun stop() = host.stop()

    private fun open(): HomeController = HomeController().also { host.showRoot(it) }

    private fun online() = host.component.appDependencies().driverStatusDataStore.onlineStatus

    @Test
    fun goesOnlineAndOfflineThroughTheServer() {
        val home = open()
        host.click(home.resources!!.getString(R.string.authorization_go_online))
        assertTrue(host.runUntil { host.backend.state.online && home.btnGoOffline.isClickable })
        assertEquals(DriverStatus.Online.WaitingForProposal, online())

        // No parent router to show the confirmation in: offline at once.
        home.onOfflineClicked()
        assertTrue(host.runUntil { !host.backend.state.online && home.btnGoOnline.isClickable })
        assertEquals(DriverStatus.Offline, online())
    }

    @Test
    fun cameraStopShowsTheHeatmapOfTheMapCentre() {
        repeat(4) { host.backend.state.demandPoints += Location(35.7012, 51.3912) }
        val home = open()
        home.mapComposite.moveTo(LatLng(35.7, 51.39), 14f)
        assertTrue(host.runUntil { home.heatmapLayer.coloredTiles[TileId("high")]?.size == 1 })
        assertTrue(home.heatmapLayer in home.mapComposite.heatmapLayers)
    }

    @Test
    fun failedToggleGoesBackAndSaysSo() {
        val home = open()
        host.backend.stop()
        host.click(home.resources!!.getString(R.string.authorization_go_online))
        assertTrue(host.runUntil { ShadowToast.getTextOfLatestToast() == home.resources!!.getString(R.string.connectivity_onConnectionMediumIssueMessage) })
        assertTrue(home.btnGoOnline.isClickable)
        assertEquals(home.resources!!.getString(R.string.authorization_go_online), home.view!!.findViewById<Button>(R.id.btn_go_online)!!.text.toString())
        assertFalse(online() is DriverStatus.Online)
    }

    @Test
    fun activeFavouriteDestinationIsCancelledFromItsDialog() {
        host.backend.state.favoriteDestinations += FavoriteDestinationDto("f1", "Home", Location(35.7, 51.4))
        host.backend.state.activeFavoriteDestinationId = "f1"
        val home = open()
        val dialog = CancelFavoriteDestinationDialogController.create("f1", home)
        home.router.pushController(RouterTransaction.with(dialog))
        host.runUntil { dialog.view != null }
        dialog.view!!.findViewById<View>(R.id.dialog_positive)!!.performClick()
        assertTrue(host.runUntil { host.backend.state.activeFavoriteDestinationId == null })
        assertTrue(host.runUntil { home.router.backstack.none { it.controller === dialog } })
    }
}
