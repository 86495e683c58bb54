/*
 * RxJava map function that unwraps a performance-info response and converts the payload through
 * DtoMapper.
 */
package app.driver.data;

import dto.PerformanceInfoDto;
import dto.ResponseDto;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import mapper.DtoMapper;
import taxi.tap30.driver.core.entity.PerformanceInfo;

public final class PerformanceInfoMapper<T, R> implements Function {
    public static final PerformanceInfoMapper INSTANCE = new PerformanceInfoMapper<>();

    @Override
    public Object apply(Object o) {
        // Raw Function bridge that casts to ResponseDto. Other input types throw
        // ClassCastException.
        return apply((ResponseDto) o);
    }

    public final PerformanceInfo apply(ResponseDto<PerformanceInfoDto> response) {
        Intrinsics.checkParameterIsNotNull(response, "it");
        return DtoMapper.mapToPerformanceInfo(response.getData());
    }
}
