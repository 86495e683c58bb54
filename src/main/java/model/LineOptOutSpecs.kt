package model

import taxi.tap30.driver.core.api.LineOptOutReason

/**
 * The reasons offered when leaving the LINE category.
 */
data class LineOptOutSpecs(val reasons: List<LineOptOutReason>)
