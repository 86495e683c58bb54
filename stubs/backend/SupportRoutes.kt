// Stand-in for the support endpoints: the FAQ of each tag with the driver's ratings, and the tickets the driver sends.
package backend

import dto.ActiveTicketsCountDto
import dto.FaqAnswerUserRateDto
import dto.FaqCategoriesDto
import dto.RateFaqAnswerRequestDto
import dto.SendTicketRequestDto
import dto.TicketDetailDto
import dto.TicketDetailResponseDto
import dto.TicketDto
import dto.TicketListDto
import dto.TicketMessageDto
import taxi.tap30.driver.core.entity.FaqCategory

/** A ticket as the server keeps it; the first message is the driver's description. */
class TicketRecord(val id: String, val title: String, var status: String, val rideId: Int?, val messages: MutableList<TicketMessageDto>)

object SupportRoutes : Routes {

    override fun register(router: Router) {
        router.get("/v2/faq") { call -> ok(FaqCategoriesDto(call.state.faqCategories[call.query("tag")].orEmpty())) }

        router.get("/v2/faq/{id}/rate") { call -> ok(FaqAnswerUserRateDto(call.state.faqRatings[question(call)])) }

        router.post("/v2/faq/{id}/rate") { call ->
            call.state.faqRatings[question(call)] = call.json<RateFaqAnswerRequestDto>().rating
            ok()
        }

        router.post("/v2/ticket") { call ->
            val request = call.json<SendTicketRequestDto>()
            val id = (call.state.tickets.size + 1).toString()
            call.state.tickets += TicketRecord(id, request.title, "OPEN", request.rideId,
                mutableListOf(TicketMessageDto(request.description, false, call.state.now())))
            ok()
        }

        router.get("/v2/ticket/active/count") { call -> ok(ActiveTicketsCountDto(call.state.tickets.count { it.status != "CLOSED" })) }

        // Newest first.
        router.get("/v2/ticket") { call ->
            val offset = call.queryInt("offset")
            val perPage = call.queryInt("perPage")
            ok(TicketListDto(call.state.tickets.asReversed().drop(offset).take(perPage)
                .map { TicketDto(it.id, it.title, it.status, it.messages.first().date) }))
        }

        router.get("/v2/ticket/{id}") { call ->
            val ticket = call.state.tickets.find { it.id == call.param("id") }
                ?: throw ApiFailure(404, "NOT_FOUND", "No ticket ${call.param("id")}")
            ok(TicketDetailResponseDto(TicketDetailDto(ticket.id, ticket.title, ticket.status, ticket.messages)))
        }
    }

    /** The id of the FAQ question named in the path; 404 when no tag has it. */
    private fun question(call: Call): String {
        val id = call.param("id")
        fun has(nodes: List<FaqCategory>): Boolean =
            nodes.any { (it is FaqCategory.Question && it.id == id) || (it is FaqCategory.Section && has(it.children)) }
        if (!call.state.faqCategories.values.any { has(it) }) throw ApiFailure(404, "NOT_FOUND", "No FAQ question $id")
        return id
    }
}
