package app.driver.data;

import dto.AggregatedCreditHistoryDto;
import dto.CreditHistoriesDto;
import dto.ResponseDto;

import java.util.ArrayList;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import mapper.DtoMapper;
import taxi.tap30.driver.core.entity.AggregatedCreditHistory;

/**
 * Converts the payload's credit histories into entities in the same order.
 */
public final class CreditHistoriesMapper<T, R> implements Function {
    public static final CreditHistoriesMapper INSTANCE = new CreditHistoriesMapper<>();

    @Override
    public Object apply(Object o) {
        return apply((ResponseDto) o);
    }

    public final ArrayList<AggregatedCreditHistory> apply(ResponseDto<CreditHistoriesDto> it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        // A null payload throws here. An empty history gives an empty list.
        Iterable $this$mapTo$iv$iv = it.getData().getCreditHistories();
        // Default capacity, since the result's size is not known ahead of time.
        ArrayList<AggregatedCreditHistory> destination$iv$iv = new ArrayList<>();
        for (AggregatedCreditHistoryDto aggregatedCreditHistoryDto : (Iterable<AggregatedCreditHistoryDto>) $this$mapTo$iv$iv) {
            destination$iv$iv.add(DtoMapper.mapToAggregatedCreditHistory(aggregatedCreditHistoryDto));
        }
        return destination$iv$iv;
    }
}
