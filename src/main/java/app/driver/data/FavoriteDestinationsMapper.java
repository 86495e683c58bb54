/*
 * RxJava map function that converts a favourite-destinations response into FavoriteDestination
 * objects, keeping the order.
 */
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

public final class FavoriteDestinationsMapper<T, R> implements Function {
    public static final FavoriteDestinationsMapper INSTANCE = new FavoriteDestinationsMapper<>();

    @Override
    public Object apply(Object o) {
        // Raw Function bridge that casts to ResponseDto, so a different input type throws
        // ClassCastException.
        return apply((ResponseDto) o);
    }

    public final List<FavoriteDestination> apply(ResponseDto<? extends List<FavoriteDestinationDto>> response) {
        Intrinsics.checkParameterIsNotNull(response, "it");
        // Here the payload itself is the list, with no wrapper DTO to unpack.
        List<FavoriteDestinationDto> destinations = response.getData();
        // Presizes the list to the source's size. Kotlin's collectionSizeOrDefault uses 10 only
        // when the source is not a Collection.
        ArrayList<FavoriteDestination> result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(destinations, 10));
        for (FavoriteDestinationDto favoriteDestinationDto : destinations) {
            result.add(DtoMapper.mapToFavoriteDestination(favoriteDestinationDto));
        }
        return result;
    }
}
