/*
 * Turns a credit response into a Credit entity in an Rx chain; the untyped apply casts its
 * argument and delegates to the typed apply, which keeps only the balance.
 */
package app.driver.data;

import dto.ResponseDto;
import dto.UserCreditDto;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import taxi.tap30.driver.core.entity.Credit;

/**
 * Maps the credit inside a response to its entity.
 */
public final class UserCreditMapper<T, R> implements Function {
    /**
     * It has no state, so one instance is shared.
     */
    public static final UserCreditMapper INSTANCE = new UserCreditMapper<>();

    @Override
    public Object apply(Object o) {
        return apply((ResponseDto) o);
    }

    public final Credit apply(ResponseDto<UserCreditDto> response) {
        Intrinsics.checkParameterIsNotNull(response, "it");
        return new Credit(response.getData().getCredit().getBalance());
    }
}
