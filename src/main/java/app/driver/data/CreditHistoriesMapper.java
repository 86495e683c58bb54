/*
 * RxJava map function that turns a credit-history response into AggregatedCreditHistory objects,
 * one per DTO and in the same order.
 */
package app.driver.data;

import dto.AggregatedCreditHistoryDto;
import dto.CreditHistoriesDto;
import dto.ResponseDto;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import mapper.DtoMapper;
import taxi.tap30.driver.core.entity.AggregatedCreditHistory;

public final class CreditHistoriesMapper<T, R> implements Function {
    public static final CreditHistoriesMapper INSTANCE = new CreditHistoriesMapper<>();

    /**
     * RxJava calls this through the raw Function type. It casts to ResponseDto, so any other input
     * throws ClassCastException.
     */
    @Override
    public Object apply(Object o) {
        return apply((ResponseDto) o);
    }

    public final ArrayList<AggregatedCreditHistory> apply(ResponseDto<CreditHistoriesDto> response) {
        Intrinsics.checkParameterIsNotNull(response, "it");
        List<AggregatedCreditHistoryDto> histories = response.getData().getCreditHistories();
        // Uses the default capacity. An empty history list gives an empty ArrayList, not null.
        ArrayList<AggregatedCreditHistory> result = new ArrayList<>();
        for (AggregatedCreditHistoryDto aggregatedCreditHistoryDto : histories) {
            result.add(DtoMapper.mapToAggregatedCreditHistory(aggregatedCreditHistoryDto));
        }
        return result;
    }
}
