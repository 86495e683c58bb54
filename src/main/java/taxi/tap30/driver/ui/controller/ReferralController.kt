/*
 * Shows the referral picture above the driver's referral code and reward amount. The reward's
 * description follows when there is one. The text waits on the repository's referral reward.
 */
package taxi.tap30.driver.ui.controller

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.ui.bindings.ReferralCodeImageSetter
import images.ImageConfig
import taxi.tap30.driver.R

/**
 * The driver's referral code under the referral picture, with what each referred driver earns.
 */
class ReferralController : ScreenController() {

    override val layoutId = R.layout.controller_list_screen

    override fun onViewCreated(view: View) {
        (view as ViewGroup).addView(ImageView(activity).also { ReferralCodeImageSetter.INSTANCE.invoke(ImageConfig(it)) }, 0)
        text(R.id.screen_title, string(R.string.referral_screen_title))
        load(component.appDependencies().driverRepository.driverReferralReward) { reward ->
            text(R.id.screen_text, listOfNotNull(string(R.string.referral_screen_text, reward.code, reward.rewardAmount),
                reward.description).joinToString("\n"))
        }
    }
}
