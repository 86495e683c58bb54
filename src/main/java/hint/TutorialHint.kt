package hint

/**
 * Tutorial hints the driver is shown once each.
 */
object TutorialHint {

    /**
     * One hint; identifier is how the server and the store name it.
     */
    sealed class Category(val identifier: String) {
        data object Routing : Category("routing")
        data object Cancel : Category("cancel")
        data object DriverAssigned : Category("driver_assigned")
        data object DriverArrived : Category("driver_arrived")
        data object DriverGuide : Category("driver_guide")
        data object Call : Category("call")
        data object Support : Category("support")
        data object PassengerGuide : Category("passenger_guide")
        data object LineDestinations : Category("line_destinations")
        data object RateRide : Category("rate_ride")
    }
}
