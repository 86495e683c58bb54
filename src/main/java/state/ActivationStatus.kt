/*
 * Either activated or deactivated; the enum has no third state.
 */
package state

enum class ActivationStatus {
    ACTIVATED,
    DEACTIVATED
}
