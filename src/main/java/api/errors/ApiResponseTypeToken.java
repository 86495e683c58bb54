/*
 * Holds the full generic ApiResponse type so Gson can parse error bodies into it.
 */
package api.errors;

import com.google.gson.reflect.TypeToken;

import network.ApiError;
import network.ApiResponse;

public final class ApiResponseTypeToken extends TypeToken<ApiResponse<? extends ApiError>> {

}
