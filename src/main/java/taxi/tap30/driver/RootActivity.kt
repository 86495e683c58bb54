package taxi.tap30.driver

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.bluelinelabs.conductor.Conductor
import com.bluelinelabs.conductor.Router
import com.bluelinelabs.conductor.RouterTransaction
import io.github.inflationx.viewpump.ViewPumpContextWrapper
import org.koin.android.ext.android.inject
import proposalnav.RideProposalNavigator
import taxi.tap30.driver.core.entity.RideProposal
import taxi.tap30.driver.ui.controller.SplashController

/**
 * The launcher activity: hosts the Conductor router, whose first screen is the splash.
 */
class RootActivity : AppCompatActivity() {

    private lateinit var router: Router

    private val rideProposalNavigator: RideProposalNavigator by inject()

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this)
        setContentView(container)
        router = Conductor.attachRouter(this, container, savedInstanceState)
        if (!router.hasRootController()) {
            router.setRoot(RouterTransaction.with(SplashController()))
        }
    }

    /**
     * A ride proposal handed over under [PROPOSAL] is shown above the current screen.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        (intent.getSerializableExtra(PROPOSAL) as? RideProposal)?.let { rideProposalNavigator.openRideProposal(router, it) }
    }

    override fun onBackPressed() {
        if (!router.handleBack()) {
            super.onBackPressed()
        }
    }

    /**
     * Ends this activity, e.g. after handing over to another screen's activity.
     */
    fun close() {
        finish()
    }

    companion object {
        const val PROPOSAL = "proposal"
    }
}
