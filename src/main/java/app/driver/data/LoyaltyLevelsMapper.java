/*
 * Unwraps a loyalty-levels response in an Rx chain: the untyped apply casts its argument to
 * ResponseDto and delegates to the typed apply, which wraps the payload's levels in
 * LoyaltyAllLevels.
 */
package app.driver.data;

import dto.LoyaltyLevelsDto;
import dto.ResponseDto;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import taxi.tap30.driver.core.entity.LoyaltyAllLevels;

/**
 * Maps the loyalty levels inside a response to their entity.
 */
public final class LoyaltyLevelsMapper<T, R> implements Function {
    public static final LoyaltyLevelsMapper INSTANCE = new LoyaltyLevelsMapper<>();

    @Override
    public Object apply(Object o) {
        // A non-ResponseDto argument throws ClassCastException here.
        return apply((ResponseDto) o);
    }

    public final LoyaltyAllLevels apply(ResponseDto<LoyaltyLevelsDto> response) {
        Intrinsics.checkParameterIsNotNull(response, "it");
        return new LoyaltyAllLevels(response.getData().getLevels());
    }
}
