@file:JvmMultifileClass
@file:JvmName("DtoMapper")

package mapper

import dto.AdventureDto
import dto.AggregatedCreditHistoryDto
import dto.PaymentTransactionDto
import dto.TicketDetailDto
import dto.TicketDto
import taxi.tap30.driver.core.entity.Adventure
import taxi.tap30.driver.core.entity.AggregatedCreditHistory
import taxi.tap30.driver.core.entity.CreditHistoryItem
import taxi.tap30.driver.core.entity.PaymentTransaction
import taxi.tap30.driver.core.entity.Quest
import taxi.tap30.driver.core.entity.Reward
import taxi.tap30.driver.core.entity.Ticket
import taxi.tap30.driver.core.entity.TicketDetail
import taxi.tap30.driver.core.entity.TicketMessage
import taxi.tap30.driver.core.entity.TimeEpoch

fun mapToAggregatedCreditHistory(dto: AggregatedCreditHistoryDto): AggregatedCreditHistory =
    AggregatedCreditHistory(TimeEpoch(dto.date), dto.items.map { CreditHistoryItem(it.title, it.amount, TimeEpoch(it.date)) })

fun mapToPaymentTransaction(dto: PaymentTransactionDto): PaymentTransaction = PaymentTransaction(dto.id, dto.url)

fun mapToTicket(dto: TicketDto): Ticket = Ticket(dto.id, dto.title, dto.status, TimeEpoch(dto.date))

fun mapToTicketDetail(dto: TicketDetailDto): TicketDetail = TicketDetail(
    dto.id, dto.title, dto.status,
    dto.messages.map { TicketMessage(it.text, it.isFromSupport, TimeEpoch(it.date)) }
)

fun AdventureDto.toAdventure(): Adventure = Adventure(
    Quest(quest.id, quest.title, quest.status, TimeEpoch(quest.startDate), TimeEpoch(quest.endDate)),
    Reward(reward.title)
)
