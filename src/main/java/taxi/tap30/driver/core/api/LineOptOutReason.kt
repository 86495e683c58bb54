package taxi.tap30.driver.core.api

/**
 * A reason a driver gives for leaving the LINE category; key is what the server takes.
 */
data class LineOptOutReason(
    val key: String,
    val title: String
)
