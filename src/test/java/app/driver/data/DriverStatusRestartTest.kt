/*
 * Checks that DriverStatusRepositoryImpl keeps the online status in Preferences, so that a second
 * instance on the same application reads it back. It also checks that canReceiveRideProposal turns
 * false while the phone is off-hook. Preferences.init must run before any repository is built.
 */
package app.driver.data

import android.content.Context
import android.telephony.TelephonyManager
import app.data.repository.DriverStatusStore
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import prefs.Preferences
import taxi.tap30.driver.core.entity.DriverStatus

/** The driver status store over the app's preferences. */
@RunWith(RobolectricTestRunner::class)
class DriverStatusRestartTest {

    /**
     * Preferences is set up as the application is fetched, before any repository reads or writes
     * it.
     */
    private val app = RuntimeEnvironment.getApplication().also { Preferences.init(it) }

    @Test
    fun onlineStatusSurvivesARestartAndProposalsWaitForTheCallToEnd() {
        DriverStatusRepositoryImpl(app, Gson()).updateStatus(DriverStatus.Online.WaitingForProposal)

        // A new instance stands for the app after a restart; the status it reports can come only
        // from what the first instance wrote to preferences.
        val restarted: DriverStatusStore = DriverStatusRepositoryImpl(app, Gson())
        assertEquals(DriverStatus.Online.WaitingForProposal, restarted.onlineStatus)
        assertTrue(restarted.canReceiveRideProposal())

        // An off-hook call state on the telephony shadow stands for a call in progress; the same
        // store must then refuse proposals.
        shadowOf(app.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).setCallState(TelephonyManager.CALL_STATE_OFFHOOK)
        assertFalse(restarted.canReceiveRideProposal())
    }
}
