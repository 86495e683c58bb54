package taxi.tap30.api

import dto.AcceptedRideProposalDto
import dto.ResponseDto
import retrofit2.http.POST
import retrofit2.http.Path
import taxi.tap30.driver.core.entity.RideProposal

/** Answers to a ride proposal the driver was shown. */
interface RideProposalApi {

    @POST("v2/rideProposal/{id}/accept")
    suspend fun acceptRideProposal(@Path("id") rideProposalId: Int): ResponseDto<AcceptedRideProposalDto>

    /** Tells the server the proposal reached the driver; answers with the proposal as it stands. */
    @POST("v2/rideProposal/{id}/ack")
    suspend fun sendAck(@Path("id") rideProposalId: Int): ResponseDto<RideProposal>
}
