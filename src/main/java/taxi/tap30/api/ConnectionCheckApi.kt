package taxi.tap30.api

import io.reactivex.Completable
import retrofit2.http.GET

/** Reachability of the server. */
interface ConnectionCheckApi {

    /** Completes when the server answers, fails otherwise. */
    @GET("v2/connection/check")
    fun checkConnection(): Completable
}
