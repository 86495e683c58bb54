package taxi.tap30.api

import dto.AdventureCountDto
import dto.AdventuresDto
import dto.ResponseDto
import retrofit2.http.GET
import retrofit2.http.Query

/** Quests: the running ones (not started or in progress) and the archived ones (done or expired). */
interface AdventureApi {

    /** [page] counts from 0, each page holds up to [limit] quests. */
    @GET("v2/adventure/active")
    suspend fun getActiveAdventures(@Query("page") page: Int, @Query("limit") limit: Int): ResponseDto<AdventuresDto>

    @GET("v2/adventure/active/count")
    suspend fun getActiveAdventuresCount(): ResponseDto<AdventureCountDto>

    @GET("v2/adventure/archived")
    suspend fun getArchivedAdventures(@Query("page") page: Int, @Query("limit") limit: Int): ResponseDto<AdventuresDto>
}
