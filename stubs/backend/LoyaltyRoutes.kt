// Stand-in for the loyalty club endpoints: the levels, the driver's standing from its points, joining.
package backend

import dto.LoyaltyLevelsDto
import dto.LoyaltyStatusDto
import taxi.tap30.driver.core.entity.LoyaltyStatus

object LoyaltyRoutes : Routes {

    override fun register(router: Router) {
        router.get("/v2/loyalty/levels") { call -> ok(LoyaltyLevelsDto(call.state.loyaltyLevels.sortedBy { it.minimumPoints })) }
        router.get("/v2/loyalty/status") { call -> ok(LoyaltyStatusDto(status(call.state))) }
        router.post("/v2/loyalty/join") { call ->
            if (call.state.loyaltyLevels.isEmpty()) throw ApiFailure(409, "NO_LOYALTY_LEVELS", "The club has no levels")
            call.state.loyaltyJoined = true
            ok(LoyaltyStatusDto(status(call.state)))
        }
    }

    /** A member stands at the highest level its points reach, or at the lowest level below that. */
    private fun status(state: BackendState): LoyaltyStatus {
        if (!state.loyaltyJoined) return LoyaltyStatus.NotJoined(state.loyaltyDescription)
        val levels = state.loyaltyLevels.sortedBy { it.minimumPoints }
        return LoyaltyStatus.Joined(levels.lastOrNull { it.minimumPoints <= state.loyaltyPoints } ?: levels.first(), state.loyaltyPoints)
    }
}
