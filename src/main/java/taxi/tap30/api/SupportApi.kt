/*
 * Declares the Retrofit endpoints for driver support: FAQ categories and answer ratings, support
 * tickets, tutorial courses, the unseen-video count and tutorial hints. Single and Completable
 * methods wait for a subscriber before sending; the suspend ones run when called.
 */
package taxi.tap30.api

import dto.ActiveTicketsCountDto
import dto.CoursesDto
import dto.FaqAnswerUserRateDto
import dto.FaqCategoriesDto
import dto.RateFaqAnswerRequestDto
import dto.ResponseDto
import dto.SendTicketRequestDto
import dto.TicketDetailResponseDto
import dto.TicketListDto
import dto.TutorialHintsDto
import dto.UnseenVideoCountDto
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/** Support: FAQ, tickets, tutorial videos and hints. */
interface SupportApi {

    @GET("v2/faq")
    fun getFaqCategories(@Query("tag") tag: String): Single<ResponseDto<FaqCategoriesDto>>

    /**
     * Same path as rateFaqAnswer: GET reads the driver's rating of the answer, POST sets it.
     */
    @GET("v2/faq/{id}/rate")
    fun getFaqRating(@Path("id") id: String): Single<ResponseDto<FaqAnswerUserRateDto>>

    @POST("v2/faq/{id}/rate")
    fun rateFaqAnswer(@Path("id") id: String, @Body request: RateFaqAnswerRequestDto): Completable

    @POST("v2/ticket")
    fun sendTicket(@Body request: SendTicketRequestDto): Completable

    @GET("v2/ticket/active/count")
    fun getActiveTicketsCount(): Single<ResponseDto<ActiveTicketsCountDto>>

    /** Newest first; skips [offset] tickets and returns up to [perPage]. */
    @GET("v2/ticket")
    fun getTickets(@Query("offset") offset: Int, @Query("perPage") perPage: Int): Single<ResponseDto<TicketListDto>>

    @GET("v2/ticket/{id}")
    fun getTicketDetail(@Path("id") id: String): Single<ResponseDto<TicketDetailResponseDto>>

    @GET("v2/tutorial/courses")
    fun getTutorialCourses(): Single<ResponseDto<CoursesDto>>

    /**
     * Answers with the unseen count after marking, the same type getUnseenVideoCount returns, so
     * no second call is needed.
     */
    @POST("v2/tutorial/video/{id}/seen")
    fun markVideoSeen(@Path("id") videoId: String): Single<ResponseDto<UnseenVideoCountDto>>

    @GET("v2/tutorial/video/unseen")
    suspend fun getUnseenVideoCount(): ResponseDto<UnseenVideoCountDto>

    @GET("v2/tutorial/hint")
    suspend fun getTutorialHints(): ResponseDto<TutorialHintsDto>

    /**
     * Sends back a TutorialHintsDto, the same type getTutorialHints returns, to report which hints
     * were viewed.
     */
    @POST("v2/tutorial/hint/viewed")
    suspend fun viewTutorialHints(@Body hints: TutorialHintsDto)
}
