/*
 * Shows the driver's loyalty-club standing in the screen text, with a button that pushes the
 * levels screen. The presenter is built on first use. A members injector is created around a
 * factory and injected into this controller. presenterFactory must be set after that, or the !!
 * throws. The presenter is then taken from it, and onViewCreated binds it.
 */
package taxi.tap30.driver.ui.controller

import android.view.View
import app.ui.bindings.LoyaltyMembersInjector
import factories.PresenterFactory
import presenters.LoyaltyPresenter
import taxi.tap30.driver.R
import taxi.tap30.driver.core.entity.LoyaltyStatus

/**
 * The driver's place in the loyalty club; the levels open from here.
 */
class LoyaltyController : ScreenController() {

    override val layoutId = R.layout.controller_list_screen

    @JvmField
    var presenterFactory: PresenterFactory<LoyaltyPresenter>? = null

    private val presenter by lazy {
        LoyaltyMembersInjector.create(PresenterFactory {
            LoyaltyPresenter(component.loyaltyRepository(), component.errorParser())
        }).injectMembers(this)
        presenterFactory!!.get()
    }

    override fun onViewCreated(view: View) {
        text(R.id.screen_title, string(R.string.loyalty_screen_title))
        button(R.id.screen_button, string(R.string.loyalty_level_screen_title)) { push(LoyaltyLevelController()) }
        bindPresenter(this, presenter)
    }

    /**
     * Drivers who have not joined see the status's own description. Joined drivers see a formatted
     * line with their level title and points.
     */
    fun showStatus(status: LoyaltyStatus) {
        text(R.id.screen_text, when (status) {
            is LoyaltyStatus.NotJoined -> status.description
            is LoyaltyStatus.Joined -> string(R.string.loyalty_screen_joined, status.level.title, status.points)
        })
    }
}
