/*
 * Declares Retrofit calls for app-level data; every call except updateDeviceInfo returns an RxJava
 * Single wrapping ResponseDto, so the caller picks the schedulers on subscribe.
 */
package taxi.tap30.api

import dto.InitDataDto
import dto.PackageNameIssueDto
import dto.ResponseDto
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import taxi.tap30.driver.core.entity.AppVersionInfo
import taxi.tap30.driver.core.entity.DeviceInfo
import taxi.tap30.driver.core.entity.EnabledFeatures
import taxi.tap30.driver.core.entity.GmsVersionInfo
import taxi.tap30.driver.core.entity.PackageNameIssueHelper

/** The app's own endpoints: start-up data, device, versions and features. */
interface AppApi {

    @GET("v2/app/init")
    fun getInitData(): Single<ResponseDto<InitDataDto>>

    /**
     * A suspend call with Unit return: it only completes or throws, reading no response data.
     */
    @PUT("v2/app/device")
    suspend fun updateDeviceInfo(@Body deviceInfo: DeviceInfo)

    @GET("v2/app/gms")
    fun getGmsVersionInfo(): Single<ResponseDto<GmsVersionInfo>>

    @GET("v2/app/features")
    fun getEnabledFeatures(): Single<ResponseDto<EnabledFeatures>>

    /**
     * The server answers a whole list of version entries rather than one.
     */
    @GET("v2/app/versions")
    fun getAppVersionInfo(): Single<ResponseDto<List<AppVersionInfo>>>

    @POST("v2/app/packageNameIssue")
    fun reportPackageNameIssue(@Body request: PackageNameIssueDto): Single<ResponseDto<PackageNameIssueHelper>>
}
