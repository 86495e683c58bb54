/*
 * Turns server DTOs into core entities field by field. Raw dates are wrapped in TimeEpoch and ride
 * ids in RideId. List fields are mapped item by item, so their order is kept. The JvmName lets
 * Java code call these top-level functions as static methods of DtoMapper. Only mapToInitData
 * decides anything: it derives the driver's status from the active drive and the server's status
 * flag.
 */
@file:JvmName("DtoMapper")

package mapper

import dto.AdventureDto
import dto.AggregatedCreditHistoryDto
import dto.DriveDto
import dto.DriveHistoryDetailedDto
import dto.DriveHistoryDto
import dto.DriverInboxMessageDto
import dto.FavoriteDestinationDto
import dto.InitDataDto
import dto.OnlineStatusDto
import dto.PaymentTransactionDto
import dto.PerformanceInfoDto
import dto.ReferredUserDto
import dto.RideDto
import dto.RideHistoryDto
import dto.TicketDetailDto
import dto.TicketDto
import dto.UserDto
import taxi.tap30.driver.core.entity.Adventure
import taxi.tap30.driver.core.entity.AggregatedCreditHistory
import taxi.tap30.driver.core.entity.CreditHistoryItem
import taxi.tap30.driver.core.entity.Drive
import taxi.tap30.driver.core.entity.DriveHistory
import taxi.tap30.driver.core.entity.DriveHistoryDetailed
import taxi.tap30.driver.core.entity.DriverInboxMessage
import taxi.tap30.driver.core.entity.DriverStatus
import taxi.tap30.driver.core.entity.FavoriteDestination
import taxi.tap30.driver.core.entity.InitialData
import taxi.tap30.driver.core.entity.PaymentTransaction
import taxi.tap30.driver.core.entity.PerformanceInfo
import taxi.tap30.driver.core.entity.Quest
import taxi.tap30.driver.core.entity.ReferredUser
import taxi.tap30.driver.core.entity.Reward
import taxi.tap30.driver.core.entity.Ride
import taxi.tap30.driver.core.entity.RideHistory
import taxi.tap30.driver.core.entity.RideId
import taxi.tap30.driver.core.entity.Ticket
import taxi.tap30.driver.core.entity.TicketDetail
import taxi.tap30.driver.core.entity.TicketMessage
import taxi.tap30.driver.core.entity.TimeEpoch
import taxi.tap30.driver.core.entity.User
import taxi.tap30.driver.core.entity.isComplete

/**
 * Both the day's date and each item's date become TimeEpoch. An empty item list gives a history
 * with no items.
 */
fun mapToAggregatedCreditHistory(dto: AggregatedCreditHistoryDto): AggregatedCreditHistory =
    AggregatedCreditHistory(TimeEpoch(dto.date), dto.items.map { CreditHistoryItem(it.title, it.amount, TimeEpoch(it.date)) })

fun mapToPaymentTransaction(dto: PaymentTransactionDto): PaymentTransaction = PaymentTransaction(dto.id, dto.url)

fun mapToTicket(dto: TicketDto): Ticket = Ticket(dto.id, dto.title, dto.status, TimeEpoch(dto.date))

fun mapToTicketDetail(dto: TicketDetailDto): TicketDetail = TicketDetail(
    dto.id, dto.title, dto.status,
    dto.messages.map { TicketMessage(it.text, it.isFromSupport, TimeEpoch(it.date)) }
)

/**
 * The quest's start and end dates become TimeEpoch. The reward keeps only its title.
 */
fun AdventureDto.toAdventure(): Adventure = Adventure(
    Quest(quest.id, quest.title, quest.status, TimeEpoch(quest.startDate), TimeEpoch(quest.endDate)),
    Reward(reward.title)
)

/**
 * A drive in progress makes the driver Driving whatever the status says; otherwise ONLINE means
 * waiting for a proposal. A drive that is over (sent while it waits for its rating) is not in progress.
 */
fun mapToInitData(dto: InitDataDto): InitialData {
    // Mapped once and used both for the status and for InitialData, so both see the same Drive. A
    // missing active drive stays null.
    val activeDrive = dto.activeDrive?.toDrive()
    val driverStatus = when {
        // An unfinished drive wins over the server flag. With any flag value, an active drive that
        // is not complete gives Driving(drive). A complete drive falls through to the flag check.
        activeDrive != null && !activeDrive.isComplete() -> DriverStatus.Online.Driving(activeDrive)
        // Any other flag value, null included, reaches the else branch and gives Offline.
        dto.driverStatus == OnlineStatusDto.ONLINE -> DriverStatus.Online.WaitingForProposal
        else -> DriverStatus.Offline
    }
    // The active drive is passed on even when it is complete and the status is therefore not
    // Driving.
    return InitialData(
        dto.appVersionInfo, dto.tac, dto.blockedApps, dto.serverTime, driverStatus, activeDrive,
        dto.locationSendFrequencyMillis, dto.offlineLocationSendFrequencyMillis,
        dto.rideProposalPollingRateMillis, dto.drivePollingFrequencyMillis, dto.sosData
    )
}

fun mapToFavoriteDestination(dto: FavoriteDestinationDto): FavoriteDestination =
    FavoriteDestination(dto.id, dto.label, dto.location)

fun mapToPerformanceInfo(dto: PerformanceInfoDto): PerformanceInfo =
    PerformanceInfo(dto.acceptanceRate, dto.cancellationRate, dto.rating)

/**
 * Keeps the list's order. An empty list gives an empty list.
 */
fun mapToReferredUsers(dtos: List<ReferredUserDto>): List<ReferredUser> = dtos.map { ReferredUser(it.name, it.rideCount) }

fun toRideHistory(dto: RideHistoryDto): RideHistory =
    RideHistory(dto.id, TimeEpoch(dto.date), dto.origin, dto.destinations, dto.price, dto.status)

fun mapToUser(dto: UserDto): User = User(dto.id, dto.phoneNumber, dto.profile)

/**
 * A null activeRideId stays null; otherwise it is wrapped in RideId, as each ride's own id is in
 * toRide.
 */
fun DriveDto.toDrive(): Drive = Drive(id, serviceCategoryType, rides.map { it.toRide() }, activeRideId?.let(::RideId), statusMessage)

fun RideDto.toRide(): Ride = Ride(RideId(id), status, origin, destinations, passengerPhoneNumber, paymentMethod, passengerShare)

fun DriveHistoryDto.toDriveHistory(): DriveHistory = DriveHistory(id, TimeEpoch(date), income, rideCount)

fun DriveHistoryDetailedDto.toDriveHistoryDetailed(): DriveHistoryDetailed = DriveHistoryDetailed(id, TimeEpoch(date), rides)

fun DriverInboxMessageDto.toDriverInboxMessage(): DriverInboxMessage = DriverInboxMessage(id, title, text, TimeEpoch(date), isRead)
