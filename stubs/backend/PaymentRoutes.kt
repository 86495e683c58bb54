// Stand-in for the payment endpoints: records each started payment; the gateway is not rebuilt, so every payment stays unpaid.
package backend

import dto.InitPaymentRequestDto
import dto.PaymentTransactionDto
import dto.PaymentTransactionResponseDto

class PaymentRecord(val id: String, val amount: Long, val status: String)

object PaymentRoutes : Routes {

    override fun register(router: Router) {
        router.post("/v2/payment") { call ->
            val request = call.json<InitPaymentRequestDto>()
            val payment = PaymentRecord((call.state.payments.size + 1).toString(), request.amount, "UNPAID")
            call.state.payments += payment
            ok(PaymentTransactionResponseDto(PaymentTransactionDto(payment.id, "http://${call.header("host")}/v2/payment/${payment.id}")))
        }

        // The transaction's url: where the gateway would be, it tells the payment's state.
        router.get("/v2/payment/{id}") { call ->
            val payment = call.state.payments.find { it.id == call.param("id") }
                ?: throw ApiFailure(404, "NOT_FOUND", "No payment ${call.param("id")}")
            ok(mapOf("id" to payment.id, "amount" to payment.amount, "status" to payment.status))
        }
    }
}
