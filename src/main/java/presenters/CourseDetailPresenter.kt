package presenters

import app.data.repository.TutorialRepository
import errors.ErrorParser
import taxi.tap30.driver.core.entity.TutorialVideo
import taxi.tap30.driver.ui.controller.CourseDetailController

/**
 * Finds the course [courseId] among the tutorial courses; a played video is marked as seen and the
 * course shown again.
 */
class CourseDetailPresenter(
    private val courseId: String,
    private val tutorialRepository: TutorialRepository,
    errorParser: ErrorParser
) : ScreenPresenter<CourseDetailController>(errorParser) {

    override fun onViewAttached(view: CourseDetailController) {
        super.onViewAttached(view)
        loadCourse()
    }

    private fun loadCourse() {
        load(tutorialRepository.getTutorialCourses().map { courses -> courses.first { it.id == courseId } }) { showCourse(it) }
    }

    fun onVideoClicked(video: TutorialVideo) {
        view?.playVideo(video)
        run(tutorialRepository.updateVideoStatus(video.id)) { loadCourse() }
    }
}
