/*
 * Declares no members of its own beyond implementing ScreenNavigator.
 */
package navigation

import screen.ScreenNavigator

class ScreenNavigatorImpl : ScreenNavigator
