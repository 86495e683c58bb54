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
     * Maps an HTTP failure whose error body parses as an ApiResponse carrying an ApiError into an
     * Error. Any other throwable, a missing body or a body without data gives null.
     */
    public static final Error error(Throwable receiver$0) {
        ApiResponse apiResponse;
        Error error = null;
		String string;

        Intrinsics.checkParameterIsNotNull((Object) receiver$0, (String) "$this$error");

        try {
            HttpException httpException = receiver$0 instanceof HttpException ? (HttpException) receiver$0 : null;
            Response response = httpException != null ? httpException.response() : null;
            ResponseBody body;
            if (response != null && (body = response.errorBody()) != null) {
                Gson gson = GsonHolder.Companion.getGSON();
                // OkHttp lets a response body be read only once.
                String string2 = body.string();
                Intrinsics.checkExpressionValueIsNotNull((Object) string2, (String) "body.string()");
                ApiResponse apiResponse2 = (ApiResponse) gson.fromJson(string2, new ApiResponseTypeToken().getType());
                if (apiResponse2 == null) {
                    apiResponse = null;
                } else {
                    apiResponse = apiResponse2;
                }
                ApiError apiError = (ApiError) (apiResponse != null ? apiResponse.getData() : null);
                if (apiError != null) {
                    string = apiError.getMessage();
                    // A null server message becomes an empty string. The original throwable is
                    // kept on the Error.
                    return new Error(apiError.getCode(), (string != null ? string : ""), receiver$0);
                }
            }
            return error;
        } catch (Exception ex) {
            ex.printStackTrace();
            return error;
        }
    }

    /**
     * True only for an HttpException with status 406.
     */
    public static final boolean isHttpLogicalError(Throwable receiver$0) {
        Intrinsics.checkParameterIsNotNull((Object) receiver$0, (String) "$this$isHttpLogicalError");
        return (receiver$0 instanceof HttpException) && ((HttpException) receiver$0).code() == 406;
    }
}
