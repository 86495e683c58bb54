/*
 * Lists the videos of the tutorial course whose id is in the arguments, through a
 * CourseDetailPresenter that is bound when the view is created. showCourse shows the title and one
 * row per video, and a tapped video goes to the presenter. playVideo opens the video's URL with an
 * ACTION_VIEW intent.
 */
package taxi.tap30.driver.ui.controller

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import app.ui.bindings.CourseDetailMembersInjector
import factories.PresenterFactory
import presenters.CourseDetailPresenter
import taxi.tap30.driver.R
import taxi.tap30.driver.core.entity.Course
import taxi.tap30.driver.core.entity.TutorialVideo

/**
 * The videos of one tutorial course; a video opens in the player and counts as seen.
 */
class CourseDetailController(args: Bundle) : ScreenController(args) {

    override val layoutId = R.layout.controller_list_screen

    @JvmField
    var presenterFactory: PresenterFactory<CourseDetailPresenter>? = null

    /**
     * On first access the injector fills presenterFactory from the given factory, so the !! on get
     * holds. The factory needs courseId in args, which create puts there.
     */
    private val presenter by lazy {
        CourseDetailMembersInjector.create(PresenterFactory {
            CourseDetailPresenter(args.getString(COURSE_ID)!!, component.appDependencies().tutorialRepository, component.errorParser())
        }).injectMembers(this)
        presenterFactory!!.get()
    }

    override fun onViewCreated(view: View) {
        bindPresenter(this, presenter)
    }

    fun showCourse(course: Course) {
        text(R.id.screen_title, course.title)
        // A seen video shows its title inside the seen-format string; an unseen one shows the bare
        // title.
        list(course.videos, { if (it.isSeen) string(R.string.course_screen_video_seen, it.title) else it.title }) {
            presenter.onVideoClicked(it)
        }
    }

    fun playVideo(video: TutorialVideo) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(video.url)))
    }

    companion object {
        private const val COURSE_ID = "courseId"

        fun create(courseId: String) = CourseDetailController(Bundle().apply { putString(COURSE_ID, courseId) })
    }
}
