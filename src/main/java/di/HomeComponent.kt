package di

import taxi.tap30.driver.ui.controller.HomeController

/**
 * Dagger component of the home screen, a child of the application component
 * (implementation: DaggerHomeComponent).
 */
interface HomeComponent {

  fun injectTo(controller: HomeController)
}
