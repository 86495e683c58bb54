/*
 * RxJava map function that unwraps a ResponseDto and returns its PayloadDto as is, with no
 * conversion.
 */
package app.driver.data;

import dto.PayloadDto;
import dto.ResponseDto;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class ResponseDataExtractor<T, R> implements Function {
    public static final ResponseDataExtractor INSTANCE = new ResponseDataExtractor<>();

    @Override
    public Object apply(Object o) {
        // Raw Function bridge that casts to ResponseDto. Other input types throw
        // ClassCastException.
        return apply((ResponseDto) o);
    }

    public final PayloadDto apply(ResponseDto<PayloadDto> response) {
        Intrinsics.checkParameterIsNotNull(response, "it");
        return response.getData();
    }
}
