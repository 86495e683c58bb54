/*
 * Pulls the driver's loyalty standing out of a response in an Rx chain; the untyped apply casts
 * and delegates to the typed one, which returns the payload's status without wrapping it.
 */
package app.driver.data;

import dto.LoyaltyStatusDto;
import dto.ResponseDto;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import taxi.tap30.driver.core.entity.LoyaltyStatus;

/**
 * Maps the driver's loyalty standing inside a response to its entity.
 */
public final class LoyaltyStatusMapper<T, R> implements Function {
    public static final LoyaltyStatusMapper INSTANCE = new LoyaltyStatusMapper<>();

    @Override
    public Object apply(Object o) {
        return apply((ResponseDto) o);
    }

    public final LoyaltyStatus apply(ResponseDto<LoyaltyStatusDto> response) {
        // Fails fast on a null response.
        Intrinsics.checkParameterIsNotNull(response, "it");
        return response.getData().getLoyaltyStatus();
    }
}
