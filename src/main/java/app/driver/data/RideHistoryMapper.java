/*
 * RxJava map function that takes the ride out of a wrapped ride response and converts it to a
 * RideHistory.
 */
package app.driver.data;

import dto.ResponseDto;
import dto.RideResponseDto;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import mapper.DtoMapper;
import taxi.tap30.driver.core.entity.RideHistory;

public final class RideHistoryMapper<T, R> implements Function {
    public static final RideHistoryMapper INSTANCE = new RideHistoryMapper<>();

    @Override
    public Object apply(Object o) {
        // Raw Function bridge that casts to ResponseDto, so any other input throws
        // ClassCastException.
        return apply((ResponseDto) o);
    }

    public final RideHistory apply(ResponseDto<RideResponseDto> response) {
        Intrinsics.checkParameterIsNotNull(response, "it");
        return DtoMapper.toRideHistory(response.getData().getRide());
    }
}
