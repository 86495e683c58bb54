/*
 * RxJava map function that takes the ticket detail out of a wrapped response and converts it
 * through DtoMapper.
 */
package app.driver.data;

import dto.ResponseDto;
import dto.TicketDetailResponseDto;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import mapper.DtoMapper;
import taxi.tap30.driver.core.entity.TicketDetail;

public final class TicketDetailMapper<T, R> implements Function {
    public static final TicketDetailMapper INSTANCE = new TicketDetailMapper<>();

    @Override
    public Object apply(Object o) {
        // Raw Function bridge that casts to ResponseDto, so any other input throws
        // ClassCastException.
        return apply((ResponseDto) o);
    }

    public final TicketDetail apply(ResponseDto<TicketDetailResponseDto> response) {
        Intrinsics.checkParameterIsNotNull(response, "it");
        // Unwraps twice: first the payload, then its ticketDetail field.
        return DtoMapper.mapToTicketDetail(response.getData().getTicketDetail());
    }
}
