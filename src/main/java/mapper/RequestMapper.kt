/*
 * Builds request DTOs from entities. The payment request carries only the amount.
 */
@file:JvmName("RequestMapper")

package mapper

import dto.InitPaymentRequestDto
import taxi.tap30.driver.core.entity.PaymentInfo

fun mapToInitPaymentRequestDto(paymentInfo: PaymentInfo): InitPaymentRequestDto = InitPaymentRequestDto(paymentInfo.amount)
