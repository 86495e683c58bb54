package app.driver.data;

import java.util.ArrayList;
import java.util.List;

import dto.FavoriteDestinationDto;
import dto.ResponseDto;
import io.reactivex.functions.Function;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import mapper.DtoMapper;
import taxi.tap30.driver.core.entity.FavoriteDestination;

/**
 * Converts the payload list into entities one by one, in the same order.
 */
public final class FavoriteDestinationsMapper<T, R> implements Function {
    public static final FavoriteDestinationsMapper INSTANCE = new FavoriteDestinationsMapper<>();

    @Override
    public Object apply(Object o) {
        return apply((ResponseDto) o);
    }

    public final List<FavoriteDestination> apply(ResponseDto<? extends List<FavoriteDestinationDto>> it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        Iterable $this$mapTo$iv$iv = it.getData();
        // Capacity is the payload's size when it is a Collection, otherwise 10. An empty payload
        // gives an empty list.
        ArrayList<FavoriteDestination> destination$iv$iv = new ArrayList<>(CollectionsKt.collectionSizeOrDefault($this$mapTo$iv$iv, 10));
        for (FavoriteDestinationDto updatedFavoriteDestinationDto : (Iterable<FavoriteDestinationDto>) $this$mapTo$iv$iv) {
            // A null element is handed to the mapper unchecked.
            destination$iv$iv.add(DtoMapper.mapToFavoriteDestination(updatedFavoriteDestinationDto));
        }
        return destination$iv$iv;
    }
}
