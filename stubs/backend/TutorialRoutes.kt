// Stand-in for the tutorial endpoints: courses of videos with the ones the driver has seen, and the hints not viewed yet.
package backend

import dto.CourseDto
import dto.CoursesDto
import dto.TutorialHintsDto
import dto.TutorialVideoDto
import dto.UnseenVideoCountDto

class CourseRecord(val id: String, val title: String, val videos: List<VideoRecord>)

class VideoRecord(val id: String, val title: String, val url: String)

object TutorialRoutes : Routes {

    override fun register(router: Router) {
        router.get("/v2/tutorial/courses") { call ->
            val seen = call.state.seenVideoIds
            ok(CoursesDto(call.state.courses.map { course ->
                CourseDto(course.id, course.title, course.videos.map { TutorialVideoDto(it.id, it.title, it.url, it.id in seen) })
            }))
        }

        router.post("/v2/tutorial/video/{id}/seen") { call ->
            val id = call.param("id")
            if (call.state.courses.none { course -> course.videos.any { it.id == id } }) throw ApiFailure(404, "NOT_FOUND", "No video $id")
            call.state.seenVideoIds += id
            ok(UnseenVideoCountDto(unseen(call.state)))
        }

        router.get("/v2/tutorial/video/unseen") { call -> ok(UnseenVideoCountDto(unseen(call.state))) }

        router.get("/v2/tutorial/hint") { call -> ok(TutorialHintsDto(call.state.pendingTutorialHints.toList())) }

        router.post("/v2/tutorial/hint/viewed") { call ->
            call.state.pendingTutorialHints -= call.json<TutorialHintsDto>().hints.toSet()
            ok()
        }
    }

    private fun unseen(state: BackendState) = state.courses.sumOf { course -> course.videos.count { it.id !in state.seenVideoIds } }
}
