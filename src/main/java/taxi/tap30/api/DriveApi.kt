package taxi.tap30.api

import dto.DriveDto
import dto.DriveHistoryDetailedDto
import dto.DriveHistoryDto
import dto.ResponseDto
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import taxi.tap30.driver.core.entity.CancellationReason
import taxi.tap30.driver.core.entity.DriveGuideItem

/** Drives: the one in progress, cancelling it, its guide and the drive history. */
interface DriveApi {

    /** Data is null while the driver has no drive in progress. */
    @GET("v2/drive/active")
    suspend fun getActiveDrive(): ResponseDto<DriveDto?>

    @GET("v2/drive/{id}")
    suspend fun getDrive(@Path("id") driveId: String): ResponseDto<DriveDto>

    @GET("v2/drive/{id}/cancellationReasons")
    suspend fun getCancellationReasons(@Path("id") driveId: String): ResponseDto<List<CancellationReason>>

    @POST("v2/drive/{id}/cancel")
    suspend fun cancelDrive(@Path("id") driveId: String, @Body cancellationReason: CancellationReason)

    @GET("v2/drive/{id}/guide")
    suspend fun getDriveGuide(@Path("id") driveId: String): ResponseDto<List<DriveGuideItem>>

    /** Newest first; skips [offset] drives and answers up to [limit]. */
    @GET("v2/drive/history")
    fun getDriveHistory(@Query("limit") limit: Int, @Query("offset") offset: Int): Single<ResponseDto<List<DriveHistoryDto>>>

    @GET("v2/drive/history/{id}")
    fun getDriveHistoryDetail(@Path("id") driveId: String): Single<ResponseDto<DriveHistoryDetailedDto>>
}
