// Stand-in for the driver endpoints: online status, locations, car category, favourite destinations, profile, revenue, referrals and background check, from BackendState.
package backend

import dto.ActivationDto
import dto.DriverStatusDto
import dto.FavoriteDestinationDto
import dto.FavoriteDestinationStatusDto
import dto.NormalCarCategoryRequestDto
import dto.OnlineStatusDto
import dto.PerformanceInfoDto
import dto.ProfilePictureDto
import dto.ReferredUsersDto
import dto.RevenueDto
import java.util.Calendar
import model.LineOptOutSpecs
import state.ActivationStatus
import taxi.tap30.driver.core.entity.CarCategory
import taxi.tap30.driver.core.entity.CreateFavoriteDestination
import taxi.tap30.driver.core.entity.DriverLocation
import taxi.tap30.driver.core.entity.Earning
import taxi.tap30.driver.core.entity.Performance
import taxi.tap30.driver.core.entity.PositiveCreditThreshold
import taxi.tap30.driver.core.entity.ReferralInfo
import taxi.tap30.driver.core.entity.RevenuePeriod
import taxi.tap30.driver.core.entity.RideStatus
import taxi.tap30.driver.core.entity.ServiceCategoryType

object DriverRoutes : Routes {

    private const val REFERRED_USERS_PAGE_SIZE = 10

    override fun register(router: Router) {
        // Keeps the time spent online for the revenue's performance; a driver who owes credit or is not activated cannot go online.
        router.put("/v2/driver/status") { call ->
            val state = call.state
            val online = call.json<DriverStatusDto>().status == OnlineStatusDto.ONLINE
            if (online && state.creditChanges.sumOf { it.amount } < 0) {
                throw ApiFailure(400, "CANNOT_CHANGE_STATUS_TO_ONLINE_BECAUSE_OF_YOUR_NEGATIVE_CREDIT", "Your credit is negative")
            }
            if (online && state.activationStatus != ActivationStatus.ACTIVATED) {
                throw ApiFailure(400, "DRIVER_NOT_ACTIVATED", "Your account is not active")
            }
            val now = state.now()
            if (online && !state.online) state.onlineSince = now
            if (!online && state.online) state.onlineSpans += state.onlineSince..now
            state.online = online
            ok()
        }

        router.post("/v2/driver/location") { call ->
            call.state.driverLocations += call.json<List<DriverLocation>>()
            ok()
        }

        router.post("/v2/driver/location/offline") { call ->
            call.state.offlineDriverLocations += call.json<List<DriverLocation>>()
            ok()
        }

        router.get("/v2/driver/car") { call -> ok(call.state.car) }

        router.get("/v2/driver/carCategory") { call -> ok(call.carCategory()) }

        // Each read of the reasons opens a ticket that leaving LINE names.
        router.get("/v2/driver/carCategory/optOutReasons") { call ->
            val ticketId = "line-opt-out-${call.state.lineOptOutTickets.size + 1}".also { call.state.lineOptOutTickets += it }
            ok(LineOptOutSpecs(call.state.lineOptOutReasons, ticketId))
        }

        // Leaving LINE takes one of the offered reasons; the request is kept.
        router.put("/v2/driver/carCategory/normal") { call ->
            val request = call.json<NormalCarCategoryRequestDto>()
            if (request.ticketId !in call.state.lineOptOutTickets) throw ApiFailure(400, "INVALID_TICKET", "No ticket ${request.ticketId}")
            if (call.state.lineOptOutReasons.none { it.key == request.reason.key }) {
                throw ApiFailure(400, "INVALID_OPT_OUT_REASON", "No reason ${request.reason.key}")
            }
            call.state.lineOptOuts += request
            call.state.carCategory = ServiceCategoryType.NORMAL
            ok(call.carCategory())
        }

        router.put("/v2/driver/carCategory/line") { call ->
            call.state.carCategory = ServiceCategoryType.LINE
            ok(call.carCategory())
        }

        router.get("/v2/driver/favoriteDestination") { call -> ok(call.state.favoriteDestinations) }

        router.post("/v2/driver/favoriteDestination") { call ->
            val request = call.json<CreateFavoriteDestination>()
            val id = ((call.state.favoriteDestinations.maxOfOrNull { it.id.toInt() } ?: 0) + 1).toString()
            call.state.favoriteDestinations += FavoriteDestinationDto(id, request.label, request.location)
            ok()
        }

        // The destination is active from now for the window's length.
        router.post("/v2/driver/favoriteDestination/{id}/activate") { call ->
            call.state.activeFavoriteDestinationId = call.favoriteDestination().id
            call.state.favoriteDestinationStart = call.state.now()
            ok()
        }

        router.post("/v2/driver/favoriteDestination/{id}/cancel") { call ->
            val id = call.favoriteDestination().id
            call.state.endPassedFavoriteDestination()
            if (call.state.activeFavoriteDestinationId != id) throw ApiFailure(400, "NOT_ACTIVE", "Favorite destination $id is not active")
            call.state.activeFavoriteDestinationId = null
            ok()
        }

        router.delete("/v2/driver/favoriteDestination/{id}") { call ->
            val destination = call.favoriteDestination()
            call.state.favoriteDestinations.remove(destination)
            if (call.state.activeFavoriteDestinationId == destination.id) call.state.activeFavoriteDestinationId = null
            ok()
        }

        router.get("/v2/driver/favoriteDestination/status") { call ->
            val state = call.state
            state.endPassedFavoriteDestination()
            val active = state.favoriteDestinations.find { it.id == state.activeFavoriteDestinationId }
            ok(FavoriteDestinationStatusDto(active, active?.let { state.favoriteDestinationStart },
                active?.let { state.favoriteDestinationStart + state.favoriteDestinationWindowMillis }))
        }

        router.get("/v2/driver/personalInfo") { call -> ok(call.state.personalInfo) }

        router.get("/v2/driver/profilePicture") { call ->
            ok(ProfilePictureDto(call.state.personalInfo.profilePictureUrl ?: throw ApiFailure(404, "NOT_FOUND", "No profile picture")))
        }

        router.get("/v2/driver/nps") { call -> ok(call.state.driverRating) }

        // Accepted out of offered proposals and cancelled out of all rides, in percent; and the passengers' score.
        router.get("/v2/driver/performance") { call ->
            val state = call.state
            val rides = state.drives.flatMap { it.drive.rides }
            ok(PerformanceInfoDto(
                if (state.offeredProposalCount == 0) 100f else state.drives.size * 100f / state.offeredProposalCount,
                if (rides.isEmpty()) 0f else rides.count { it.status == RideStatus.CANCELED } * 100f / rides.size,
                state.driverRating.score
            ))
        }

        // Income of the finished rides less the commission; minutes online up to now. A period counts the drives made and
        // the time online since its start: today's midnight, or this week's Saturday.
        router.get("/v2/driver/revenue") { call ->
            val state = call.state
            val now = state.now()
            val from = call.query("period")?.let { periodStart(RevenuePeriod.valueOf(it), now) } ?: 0L
            val drives = state.drives.filter { it.date >= from }
            val income = drives.sumOf { record -> record.finishedRides().sumOf { record.prices.getValue(it.id) } }
            val commission = income * state.commissionPercent / 100
            val spans = state.onlineSpans + if (state.online) listOf(state.onlineSince..now) else emptyList()
            val onlineMillis = spans.sumOf { (it.last - maxOf(it.first, from)).coerceAtLeast(0) }
            ok(RevenueDto(Earning(income, commission, income - commission),
                Performance(drives.sumOf { it.finishedRides().size }, onlineMillis / 60000)))
        }

        router.get("/v2/driver/messages") { call -> ok(call.state.driverMessages) }

        router.get("/v2/driver/positiveCreditThreshold") { call -> ok(call.state.positiveCreditThreshold) }

        router.put("/v2/driver/positiveCreditThreshold") { call ->
            call.state.positiveCreditThreshold = call.json<PositiveCreditThreshold>()
            ok()
        }

        router.get("/v2/driver/referral/reward") { call -> ok(call.state.referralReward) }

        router.get("/v2/driver/referral/referredUsers") { call ->
            ok(ReferredUsersDto(call.state.referredUsers.drop(call.queryInt("page") * REFERRED_USERS_PAGE_SIZE).take(REFERRED_USERS_PAGE_SIZE)))
        }

        // One referrer per driver, and not the driver's own code.
        router.post("/v2/driver/referral") { call ->
            val code = call.json<ReferralInfo>().referralCode
            val state = call.state
            if (code == state.referralReward.code) throw ApiFailure(400, "OWN_REFERRAL_CODE", "This is your own code")
            if (state.submittedReferralCode != null) throw ApiFailure(409, "REFERRAL_ALREADY_SUBMITTED", "A referral code was already given")
            state.submittedReferralCode = code
            ok()
        }

        router.get("/v2/driver/background") { call ->
            ok(call.state.backgroundInfo ?: throw ApiFailure(404, "NOT_FOUND", "No background check"))
        }

        // What is due is paid from the driver's credit, refused when the credit does not cover it; paying activates the driver.
        router.post("/v2/driver/background/toll") { call ->
            val state = call.state
            val info = state.backgroundInfo ?: throw ApiFailure(400, "NOTHING_DUE", "No toll to pay")
            val toll = info.tollPrice ?: throw ApiFailure(400, "NOTHING_DUE", "No toll to pay")
            if (state.creditChanges.sumOf { it.amount } < toll) throw ApiFailure(400, "NOT_ENOUGH_CREDIT", "Your credit does not cover the toll")
            state.creditChanges += CreditChange(info.title, -toll, state.now())
            state.backgroundInfo = info.copy(tollPrice = null)
            state.activationStatus = ActivationStatus.ACTIVATED
            ok(ActivationDto(state.activationStatus))
        }
    }

    /** The active destination ends once its window has passed. */
    private fun BackendState.endPassedFavoriteDestination() {
        if (now() >= favoriteDestinationStart + favoriteDestinationWindowMillis) activeFavoriteDestinationId = null
    }

    private fun periodStart(period: RevenuePeriod, now: Long): Long = Calendar.getInstance().run {
        timeInMillis = now
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
        if (period == RevenuePeriod.WEEKLY) add(Calendar.DAY_OF_MONTH, -((get(Calendar.DAY_OF_WEEK) - Calendar.SATURDAY + 7) % 7))
        timeInMillis
    }

    private fun Call.carCategory() = CarCategory(state.carCategory, state.carCategoryTitles.getValue(state.carCategory))

    private fun Call.favoriteDestination(): FavoriteDestinationDto = param("id").let { id ->
        state.favoriteDestinations.find { it.id == id } ?: throw ApiFailure(404, "NOT_FOUND", "No favorite destination $id")
    }
}
