/*
 * Shows the driver's passenger-satisfaction score and the number of ratings. onViewCreated sets
 * the title and binds a presenter through a loader, whose factory builds it from the driver
 * repository and the error parser. showRating writes both numbers into the screen text.
 */
package taxi.tap30.driver.ui.controller

import android.view.View
import app.ui.bindings.NpsPresenterLoader
import factories.PresenterFactory
import presenters.NpsPresenter
import taxi.tap30.driver.R
import taxi.tap30.driver.core.entity.DriverRating

/**
 * Passenger satisfaction: the driver's score and how many rated it.
 */
class NpsController : ScreenController() {

    override val layoutId = R.layout.controller_list_screen

    @JvmField
    var presenter: NpsPresenter? = null

    override fun onViewCreated(view: View) {
        text(R.id.screen_title, string(R.string.nps_screen_title))
        bindPresenter(this, NpsPresenterLoader(), PresenterFactory {
            NpsPresenter(component.appDependencies().driverRepository, component.errorParser())
        })
    }

    fun showRating(rating: DriverRating) {
        text(R.id.screen_text, string(R.string.nps_screen_text, rating.score, rating.ratingCount))
    }
}
