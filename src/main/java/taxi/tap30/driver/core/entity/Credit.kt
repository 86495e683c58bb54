package taxi.tap30.driver.core.entity

/**
 * The driver's credit in tomans; negative when the driver owes.
 */
data class Credit(val balance: Long)

/**
 * Credit changes of one day.
 */
data class AggregatedCreditHistory(
    val date: TimeEpoch,
    val items: List<CreditHistoryItem>
)

data class CreditHistoryItem(
    val title: String,
    val amount: Long,
    val date: TimeEpoch
)

/**
 * Amount the driver wants to pay into the credit.
 */
data class PaymentInfo(val amount: Long)

/**
 * A started payment; url opens the payment gateway.
 */
data class PaymentTransaction(
    val id: String,
    val url: String
)
