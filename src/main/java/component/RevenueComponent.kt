package component

import taxi.tap30.driver.ui.controller.RevenueController

/**
 * Dagger component of the revenue screen, a child of the application component
 * (implementation: DaggerRevenueComponent).
 */
interface RevenueComponent {

    fun injectTo(controller: RevenueController)
}
