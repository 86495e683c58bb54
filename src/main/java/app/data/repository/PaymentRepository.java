/*
 * Starts a payment from PaymentInfo and yields the resulting PaymentTransaction as a Single.
 */
package app.data.repository;

import io.reactivex.Single;

import taxi.tap30.driver.core.entity.PaymentInfo;
import taxi.tap30.driver.core.entity.PaymentTransaction;

public interface PaymentRepository {

    Single<PaymentTransaction> initPayment(PaymentInfo paymentInfo);

}
