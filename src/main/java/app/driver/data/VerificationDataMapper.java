/*
 * RxJava map function that builds VerificationData from a verification response's user, token and
 * tac.
 */
package app.driver.data;

import dto.ResponseDto;
import dto.VerificationResponseDto;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import mapper.DtoMapper;
import taxi.tap30.driver.core.entity.VerificationData;

public final class VerificationDataMapper<T, R> implements Function {
    public static final VerificationDataMapper INSTANCE = new VerificationDataMapper<>();

    @Override
    public Object apply(Object o) {
        // Raw Function bridge that casts to ResponseDto, so any other input throws
        // ClassCastException.
        return apply((ResponseDto) o);
    }

    public final VerificationData apply(ResponseDto<VerificationResponseDto> response) {
        Intrinsics.checkParameterIsNotNull(response, "response");
        // The user goes through DtoMapper.mapToUser, while token and tac are copied as they stand.
        // getData is called three times.
        return new VerificationData(DtoMapper.mapToUser(response.getData().getUser()), response.getData().getToken(), response.getData().getTac());
    }
}
