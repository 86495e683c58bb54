/*
 * RxJava map function that unwraps an init-data response and converts its payload to InitialData
 * through DtoMapper.
 */
package app.driver.data;

import dto.InitDataDto;
import dto.ResponseDto;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import mapper.DtoMapper;
import taxi.tap30.driver.core.entity.InitialData;

public final class InitialDataMapper<T, R> implements Function {
    public static final InitialDataMapper INSTANCE = new InitialDataMapper<>();

    @Override
    public Object apply(Object o) {
        return apply((ResponseDto) o);
    }

    public final InitialData apply(ResponseDto<InitDataDto> response) {
        Intrinsics.checkParameterIsNotNull(response, "it");
        return DtoMapper.mapToInitData(response.getData());
    }
}
