/*
 * Turns a failed HTTP call into a domain Error by parsing the response's error body as an
 * ApiResponse that wraps an ApiError. It also tells whether a failure carries status code 406. Any
 * other throwable, a missing body or a parse failure gives null rather than an exception.
 */
package api.errors;

import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;

import network.ApiError;
import network.ApiResponse;

import okhttp3.ResponseBody;

import retrofit2.HttpException;
import retrofit2.Response;

import taxi.tap30.driver.core.entity.Error;

public final class ErrorMappingKt {
    /**
     * Returns null when the throwable is not an HttpException, has no response or error body, or
     * parses to no data. A null message becomes an empty string, and the original throwable is
     * kept in the Error.
     */
    public static final Error error(Throwable throwable) {
        Intrinsics.checkParameterIsNotNull(throwable, "$this$error");

        try {
            HttpException httpException = throwable instanceof HttpException ? (HttpException) throwable : null;
            Response response = httpException != null ? httpException.response() : null;
            ResponseBody body;
            if (response != null && (body = response.errorBody()) != null) {
                Gson gson = GsonHolder.Companion.getGSON();
                // A failure while reading or parsing the body goes to the catch below and returns
                // null.
                String json = body.string();
                Intrinsics.checkExpressionValueIsNotNull(json, "body.string()");
                ApiResponse apiResponse = gson.fromJson(json, new ApiResponseTypeToken().getType());
                ApiError apiError = (ApiError) (apiResponse != null ? apiResponse.getData() : null);
                if (apiError != null) {
                    String message = apiError.getMessage();
                    return new Error(apiError.getCode(), (message != null ? message : ""), throwable);
                }
            }
            return null;
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    public static final boolean isHttpLogicalError(Throwable throwable) {
        Intrinsics.checkParameterIsNotNull(throwable, "$this$isHttpLogicalError");
        // Only an HttpException with status exactly 406 counts; any other code or throwable type
        // gives false.
        return (throwable instanceof HttpException) && ((HttpException) throwable).code() == 406;
    }
}
