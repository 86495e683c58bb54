package components

import taxi.tap30.driver.ui.controller.SplashController

/**
 * Dagger component of the splash screen, a child of the application component
 * (implementation: DaggerSplashComponent).
 */
interface SplashComponent {

    fun injectTo(controller: SplashController)
}
