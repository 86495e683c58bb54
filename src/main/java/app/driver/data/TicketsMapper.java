/*
 * RxJava map function that turns a ticket-list response into Ticket objects, one per DTO and in
 * order.
 */
package app.driver.data;

import dto.ResponseDto;
import dto.TicketDto;
import dto.TicketListDto;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Function;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import mapper.DtoMapper;
import taxi.tap30.driver.core.entity.Ticket;

public final class TicketsMapper<T, R> implements Function {
    public static final TicketsMapper INSTANCE = new TicketsMapper<>();

    @Override
    public Object apply(Object o) {
        // Raw Function bridge that casts to ResponseDto. Other input types throw
        // ClassCastException.
        return apply((ResponseDto) o);
    }

    public final List<Ticket> apply(ResponseDto<TicketListDto> response) {
        Intrinsics.checkParameterIsNotNull(response, "it");
        List<TicketDto> tickets = response.getData().getTickets();
        // Presizes the list to the number of tickets, using 10 only if the source is not a
        // Collection. An empty source gives an empty list.
        ArrayList<Ticket> result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(tickets, 10));
        for (TicketDto ticketDto : tickets) {
            result.add(DtoMapper.mapToTicket(ticketDto));
        }
        return result;
    }
}
