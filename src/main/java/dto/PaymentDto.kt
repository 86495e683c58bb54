/*
 * Body and answer of starting a payment: the amount sent, then the transaction id and url
 * returned.
 */
package dto

import com.google.gson.annotations.SerializedName

/** Body of POST v2/payment. */
data class InitPaymentRequestDto(@SerializedName("amount") val amount: Long)

/** Data of POST v2/payment. */
data class PaymentTransactionResponseDto(@SerializedName("paymentTransaction") val paymentTransaction: PaymentTransactionDto)

data class PaymentTransactionDto(
    @SerializedName("id") val id: String,
    @SerializedName("url") val url: String
)
