/*
 * Lists the loyalty-club levels, one row per level. onViewCreated sets the title and binds a
 * presenter through a loader. The loader's factory builds the presenter from the loyalty
 * repository and the error parser, and showLevels fills the list.
 */
package taxi.tap30.driver.ui.controller

import android.view.View
import app.ui.bindings.LoyaltyLevelPresenterLoader
import factories.PresenterFactory
import presenters.LoyaltyLevelPresenter
import taxi.tap30.driver.R
import taxi.tap30.driver.core.entity.LoyaltyAllLevels

/**
 * The loyalty club's levels, from the lowest, with their points and benefits.
 */
class LoyaltyLevelController : ScreenController() {

    override val layoutId = R.layout.controller_list_screen

    @JvmField
    var presenter: LoyaltyLevelPresenter? = null

    override fun onViewCreated(view: View) {
        text(R.id.screen_title, string(R.string.loyalty_level_screen_title))
        bindPresenter(this, LoyaltyLevelPresenterLoader(), PresenterFactory {
            LoyaltyLevelPresenter(component.loyaltyRepository(), component.errorParser())
        })
    }

    fun showLevels(levels: LoyaltyAllLevels) {
        // Each row holds the title, minimum points and benefits. Benefits are joined one per line,
        // so a level with two benefits gives a row whose last part spans two lines.
        list(levels.levels, { string(R.string.loyalty_level_screen_row, it.title, it.minimumPoints, it.benefits.joinToString("\n")) })
    }
}
