// Stand-in backend's in-memory state, shared by all route areas (each area adds its own fields).
package backend

import taxi.tap30.driver.core.entity.SettlementType
import taxi.tap30.driver.core.entity.ZoneConfig

/** Everything the stand-in server knows. Handlers run one at a time while holding this object's lock. */
class BackendState {
    /** How far the server's clock runs ahead of the device's (negative: behind); every time the server sends reads [now]. */
    var clockOffsetMillis = 0L

    fun now(): Long = System.currentTimeMillis() + clockOffsetMillis

    // Credit, payments, loyalty, quests, support, traversed distance, debug.
    val creditChanges = mutableListOf<CreditChange>()
    val payments = mutableListOf<PaymentRecord>()
    val loyaltyLevels = mutableListOf<taxi.tap30.driver.core.entity.LoyaltyLevel>()
    var loyaltyPoints = 0
    var loyaltyJoined = false
    var loyaltyDescription = ""
    val quests = mutableListOf<QuestRecord>()
    /** FAQ trees by tag name. */
    val faqCategories = mutableMapOf<String, List<taxi.tap30.driver.core.entity.FaqCategory>>()
    val faqRatings = mutableMapOf<String, taxi.tap30.driver.core.entity.FaqRating>()
    val tickets = mutableListOf<TicketRecord>()
    var traversedDistanceMeters = 0L
    val competitorDistances = mutableListOf<dto.CompetitorTraversedDistanceDto>()
    var traversedDistanceConfig = dto.TraversedDistanceConfigDto(false, emptyList())
    val debugLocations = mutableListOf<dto.DebugLocationDto>()

    // Login, settlement, inbox, tutorials, heatmap, zone settings.
    /** The code last sent to each phone number, until it is used. */
    val verificationCodes = mutableMapOf<String, String>()
    val users = mutableListOf<UserRecord>()
    /** The device's session, made by the last confirmed login. */
    var session: Session? = null
    /** Blocked phone numbers and the message their login is refused with. */
    val blockedUsers = mutableMapOf<String, String>()
    /** Terms waiting for the driver's approval (confirm and start-up data send them); approving clears them. */
    var tac: taxi.tap30.driver.core.entity.Tac? = null
    val banks = mutableListOf(
        BankRecord(1, "Melli", "017", setOf(SettlementType.DAILY, SettlementType.ON_DEMAND)),
        BankRecord(2, "Mellat", "012", setOf(SettlementType.DAILY, SettlementType.ON_DEMAND)),
        BankRecord(3, "Saderat", "019", setOf(SettlementType.DAILY))
    )
    var settlementType = SettlementType.DAILY
    var bankingInfo: dto.BankingInfoDto? = null
    val withdrawals = mutableListOf<Withdrawal>()
    val inboxMessages = mutableListOf<InboxMessageRecord>()
    val courses = mutableListOf(
        CourseRecord("1", "Getting started", listOf(
            VideoRecord("1", "Going online", "https://127.0.0.1/tutorial/1.mp4"),
            VideoRecord("2", "Accepting a ride", "https://127.0.0.1/tutorial/2.mp4")
        ))
    )
    val seenVideoIds = mutableSetOf<String>()
    /** Identifiers of the hints the driver has not viewed yet. */
    val pendingTutorialHints = mutableSetOf("routing", "cancel", "driver_assigned", "driver_arrived", "driver_guide", "call",
            "support", "passenger_guide", "line_destinations", "rate_ride")
    /** Where rides are asked for; the heatmap counts them. */
    val demandPoints = mutableListOf<taxi.tap30.driver.core.entity.Location>()
    val zoneConfigs = mutableListOf(
        ZoneConfig.ToggleZoneConfig("traffic", "Traffic plan zone", false),
        ZoneConfig.ToggleZoneConfig("oddEven", "Odd-even zone", false),
        ZoneConfig.LabelZoneConfig("home", "Home district", "Not set")
    )

    // App start-up, the driver, drives, rides and ride proposals.
    /** Versions of the apps the server knows; the driver app's comes first (start-up data sends it). */
    val appVersions = mutableListOf<taxi.tap30.driver.core.entity.AppVersionInfo>()
    var blockedApps: taxi.tap30.driver.core.entity.BlockedApps? = null
    var gmsVersionInfo = taxi.tap30.driver.core.entity.GmsVersionInfo(0)
    val enabledFeatures = mutableSetOf<String>()
    var deviceInfo: taxi.tap30.driver.core.entity.DeviceInfo? = null
    /** The package name the driver app is published under, and the names it was reported running under. */
    var appPackageName = "taxi.tap30.driver"
    val reportedPackageNames = mutableListOf<String>()
    var locationSendFrequencyMillis = 5000L
    var offlineLocationSendFrequencyMillis = 60000L
    var rideProposalPollingRateMillis = 3000L
    var drivePollingFrequencyMillis = 5000L
    /** The emergency contact start-up data sends. */
    var sosData: taxi.tap30.driver.core.entity.SosData? = taxi.tap30.driver.core.entity.SosData("110", "In an emergency call the police.")
    /** Whether the driver is online; since when, and the spans online before that. */
    var online = false
    var onlineSince = 0L
    val onlineSpans = mutableListOf<LongRange>()
    val driverLocations = mutableListOf<taxi.tap30.driver.core.entity.DriverLocation>()
    val offlineDriverLocations = mutableListOf<taxi.tap30.driver.core.entity.DriverLocation>()
    var car = taxi.tap30.driver.core.entity.Car("Samand", "White", "12 B 345 - 67")
    var carCategory = taxi.tap30.driver.core.entity.ServiceCategoryType.NORMAL
    val carCategoryTitles = mapOf(taxi.tap30.driver.core.entity.ServiceCategoryType.NORMAL to "Classic",
            taxi.tap30.driver.core.entity.ServiceCategoryType.LINE to "Line")
    val lineOptOutReasons = mutableListOf(taxi.tap30.driver.core.api.LineOptOutReason("LOW_INCOME", "Low income"),
            taxi.tap30.driver.core.api.LineOptOutReason("LONG_ROUTES", "Routes too long"))
    /** The tickets opened with the opt-out reasons. */
    val lineOptOutTickets = mutableListOf<String>()
    /** The driver's requests to leave LINE. */
    val lineOptOuts = mutableListOf<dto.NormalCarCategoryRequestDto>()
    val favoriteDestinations = mutableListOf<dto.FavoriteDestinationDto>()
    var activeFavoriteDestinationId: String? = null
    var favoriteDestinationStart = 0L
    var favoriteDestinationWindowMillis = 2 * 60 * 60 * 1000L
    var personalInfo = taxi.tap30.driver.core.entity.DriverPersonalInfo("Reza", "Karimi", "09120000000", null, null)
    var driverRating = taxi.tap30.driver.core.entity.DriverRating(4.8f, 0)
    val driverMessages = mutableListOf<dto.DriverInboxMessageDto>()
    var positiveCreditThreshold = taxi.tap30.driver.core.entity.PositiveCreditThreshold(false)
    var referralReward = taxi.tap30.driver.core.entity.ReferralReward("DRV1001", 50000, null)
    val referredUsers = mutableListOf<dto.ReferredUserDto>()
    var submittedReferralCode: String? = null
    var commissionPercent = 15L
    /** Null while the driver has no background check; a tollPrice is what is still due. */
    var backgroundInfo: taxi.tap30.driver.core.entity.DriverBackgroundInfo? = null
    var activationStatus = state.ActivationStatus.ACTIVATED
    /** Proposals a test or the start example queues; the poll hands them out in order. */
    val queuedProposals = mutableListOf<ProposalRecord>()
    /** Proposals handed out and not yet accepted, by id, and how many were ever handed out. */
    val offeredProposals = mutableMapOf<Int, ProposalRecord>()
    var offeredProposalCount = 0
    /** Drives in the order they were made; the last one is in progress while it has an open ride. */
    val drives = mutableListOf<DriveRecord>()
    val cancellationReasons = mutableListOf(
        taxi.tap30.driver.core.entity.CancellationReason("Passenger asked to cancel", "PASSENGER_ASKED"),
        taxi.tap30.driver.core.entity.CancellationReason("Passenger did not show up", "PASSENGER_DID_NOT_SHOW_UP"),
        taxi.tap30.driver.core.entity.CancellationReason("Car problem", "CAR_PROBLEM")
    )
    val driveGuide = mutableListOf(
        taxi.tap30.driver.core.entity.DriveGuideItem("At the origin", "Tap arrived, then wait for the passenger."),
        taxi.tap30.driver.core.entity.DriveGuideItem("On board", "Tap on board when the passenger is in the car.")
    )
    /** The driver's rating of each ride's passenger, by ride id. */
    val rideRatings = mutableMapOf<Int, Int>()
    /** The passenger's answer about the driver, by ride id (drive history sends it). */
    val driverRates = mutableMapOf<Int, taxi.tap30.driver.core.entity.DriverRate>()
    /** LINE rides reported as fraud: the ride's id and the module the app found off. */
    val lineFrauds = mutableListOf<Pair<Int, taxi.tap30.driver.core.entity.EssentialWorkingModule>>()
}
