/*
 * RxJava map function that takes the referred-users list out of a wrapped response and converts it
 * through DtoMapper.
 */
package app.driver.data;

import java.util.List;

import dto.ReferredUsersDto;
import dto.ResponseDto;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import mapper.DtoMapper;
import taxi.tap30.driver.core.entity.ReferredUser;

public final class ReferredUsersMapper<T, R> implements Function {
    public static final ReferredUsersMapper INSTANCE = new ReferredUsersMapper<>();

    @Override
    public Object apply(Object o) {
        // Raw Function bridge that casts to ResponseDto, so any other input throws
        // ClassCastException.
        return apply((ResponseDto) o);
    }

    public final List<ReferredUser> apply(ResponseDto<ReferredUsersDto> response) {
        Intrinsics.checkParameterIsNotNull(response, "it");
        return DtoMapper.mapToReferredUsers(response.getData().getReferredUsers());
    }
}
