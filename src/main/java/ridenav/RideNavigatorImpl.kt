package ridenav

import navigators.RideNavigator

class RideNavigatorImpl : RideNavigator
