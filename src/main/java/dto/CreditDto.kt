package dto

import com.google.gson.annotations.SerializedName

/** Data of GET v2/credit. */
data class UserCreditDto(@SerializedName("credit") val credit: CreditDto)

data class CreditDto(@SerializedName("balance") val balance: Long)

/** Data of GET v2/credit/history, newest day first. */
data class CreditHistoriesDto(@SerializedName("creditHistories") val creditHistories: List<AggregatedCreditHistoryDto>)

/** Credit changes of one day; dates are epoch milliseconds. */
data class AggregatedCreditHistoryDto(
    @SerializedName("date") val date: Long,
    @SerializedName("items") val items: List<CreditHistoryItemDto>
)

data class CreditHistoryItemDto(
    @SerializedName("title") val title: String,
    @SerializedName("amount") val amount: Long,
    @SerializedName("date") val date: Long
)
