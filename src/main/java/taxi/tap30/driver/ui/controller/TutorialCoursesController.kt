package taxi.tap30.driver.ui.controller

import android.view.View
import taxi.tap30.driver.R

/**
 * The tutorial courses, opened from home's video notice; a course opens its videos.
 */
class TutorialCoursesController : ScreenController() {

  override val layoutId = R.layout.controller_list_screen

  override fun onViewCreated(view: View) {
    button(R.id.screen_back, string(R.string.home_screen_back)) { close() }
    text(R.id.screen_title, string(R.string.tutorial_courses_title))
    load(component.appDependencies().tutorialRepository.tutorialCourses) { courses ->
      list(courses, { it.title }) { push(CourseDetailController.create(it.id)) }
    }
  }
}
