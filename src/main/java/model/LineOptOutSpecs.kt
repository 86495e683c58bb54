package model

import taxi.tap30.driver.core.api.LineOptOutReason

/**
 * The reasons offered when leaving the LINE category, and the ticket the request is filed under.
 */
data class LineOptOutSpecs(val reasons: List<LineOptOutReason>, val ticketId: String)
