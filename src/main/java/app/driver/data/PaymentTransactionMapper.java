/*
 * RxJava map function that extracts the payment transaction from a wrapped response and converts
 * it through DtoMapper.
 */
package app.driver.data;

import dto.PaymentTransactionResponseDto;
import dto.ResponseDto;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import mapper.DtoMapper;
import taxi.tap30.driver.core.entity.PaymentTransaction;

public final class PaymentTransactionMapper<T, R> implements Function {
    public static final PaymentTransactionMapper INSTANCE = new PaymentTransactionMapper<>();

    @Override
    public Object apply(Object o) {
        // Raw Function bridge that casts to ResponseDto, so any other input throws
        // ClassCastException.
        return apply((ResponseDto) o);
    }

    public final PaymentTransaction apply(ResponseDto<PaymentTransactionResponseDto> response) {
        Intrinsics.checkParameterIsNotNull(response, "it");
        // Unwraps twice: first the payload, then its paymentTransaction field.
        return DtoMapper.mapToPaymentTransaction(response.getData().getPaymentTransaction());
    }
}
