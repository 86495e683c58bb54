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

/**
 * Converts the payload's ticket list into entities in the same order.
 */
public final class TicketsMapper<T, R> implements Function {
    public static final TicketsMapper INSTANCE = new TicketsMapper<>();

    @Override
    public Object apply(Object o) {
        return apply((ResponseDto) o);
    }

    public final List<Ticket> apply(ResponseDto<TicketListDto> it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        // A null payload throws here. An empty list maps to an empty list.
        Iterable $this$mapTo$iv$iv = it.getData().getTickets();
        // Capacity is the list's size when it is a Collection, otherwise 10.
        ArrayList<Ticket> destination$iv$iv = new ArrayList<>(CollectionsKt.collectionSizeOrDefault($this$mapTo$iv$iv, 10));
        for (TicketDto ticketDto : (Iterable<TicketDto>) $this$mapTo$iv$iv) {
            destination$iv$iv.add(DtoMapper.mapToTicket(ticketDto));
        }
        return destination$iv$iv;
    }
}
