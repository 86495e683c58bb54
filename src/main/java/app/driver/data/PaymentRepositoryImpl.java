/*
 * Starts a payment: PaymentInfo becomes a request DTO, PaymentApi is called, and the reply is
 * mapped to a PaymentTransaction inside an RxJava Single.
 */
package app.driver.data;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;
import mapper.RequestMapper;
import taxi.tap30.api.PaymentApi;
import taxi.tap30.driver.core.entity.PaymentInfo;
import taxi.tap30.driver.core.entity.PaymentTransaction;
import app.data.repository.PaymentRepository;

public final class PaymentRepositoryImpl implements PaymentRepository {
    public final PaymentApi api;

    public final PaymentApi getApi() {
        return this.api;
    }

    public PaymentRepositoryImpl(PaymentApi api) {
        Intrinsics.checkParameterIsNotNull(api, "api");
        this.api = api;
    }

    @Override
    public Single<PaymentTransaction> initPayment(PaymentInfo paymentInfo) {
        Intrinsics.checkParameterIsNotNull(paymentInfo, "paymentInfo");
        // RequestMapper builds the request body before the call. PaymentTransactionMapper then
        // pulls the transaction out of the wrapped response.
        Single map = this.api.initiatePayment(RequestMapper.mapToInitPaymentRequestDto(paymentInfo)).map(PaymentTransactionMapper.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(map, "api.initiatePayment(mapT…entTransaction)\n        }");
        return map;
    }
}
