/*
 * Holds tutorial state from the support API: an unseen-video count and the hint categories still
 * to show. The count lives in a conflated channel, and every change, from marking a video seen or
 * from a fetch, is offered there so each open subscription gets the newest value. Hints come from
 * the server as identifiers and are matched against the fixed HINTS list. Viewing hints tells the
 * server first and then drops them locally, so canShowHint only allows hints fetched and not yet
 * viewed.
 */
package data

import dto.TutorialHintsDto
import hint.TutorialHint
import io.reactivex.Completable
import io.reactivex.Single
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.channels.ReceiveChannel
import taxi.tap30.api.SupportApi
import taxi.tap30.driver.core.entity.Course
import taxi.tap30.driver.core.entity.TutorialVideo

/**
 * Tutorial videos and hints. The unseen-video count is kept here and pushed to observers whenever
 * it changes; the hints not yet viewed are kept from the last fetch, and only those may be shown.
 */
class TutorialRepositoryImpl(private val supportApi: SupportApi) : UnseenVideoCountOverloads() {

    /**
     * Starts at 0, and each subscriber gets only the newest count, not every step.
     */
    private val unseenVideoCount = ConflatedBroadcastChannel(0)

    /**
     * Volatile because fetch and view replace the list, while canShowHint and getTutorialHints may
     * read it from other threads.
     */
    @Volatile
    private var tutorialHints: List<TutorialHint.Category> = emptyList()

    override fun getTutorialCourses(): Single<List<Course>> = supportApi.getTutorialCourses().map { response ->
        response.data.courses.map { course ->
            Course(course.id, course.title, course.videos.map { TutorialVideo(it.id, it.title, it.url, it.isSeen) })
        }
    }

    /** Marks the video seen; the server answers with the count left unseen. */
    override fun updateVideoStatus(videoId: String): Completable =
        supportApi.markVideoSeen(videoId).doOnSuccess { setUnseenVideoCount(it.data.count) }.ignoreElement()

    /**
     * Each call opens a new subscription, and the caller must cancel it when done.
     */
    override fun observeUnseenVideoCountUpdates(): ReceiveChannel<Int> = unseenVideoCount.openSubscription()

    /**
     * Returns the latest offered count, or 0 before any.
     */
    override fun getCachedUnseenVideoCount(): Int = unseenVideoCount.value

    override fun setUnseenVideoCount(count: Int) {
        // offer on a conflated channel replaces the held value and does not wait for receivers.
        unseenVideoCount.offer(count)
    }

    /**
     * Asks the server, then pushes the result to observers before returning it.
     */
    override suspend fun fetchUnseenVideoCount(): Int =
        supportApi.getUnseenVideoCount().data.count.also { setUnseenVideoCount(it) }

    override fun getTutorialHints(): List<TutorialHint.Category> = tutorialHints

    override suspend fun fetchTutorialHints(): List<TutorialHint.Category> {
        val identifiers = supportApi.getTutorialHints().data.hints
        // The result follows HINTS order and ignores unknown identifiers, so identifiers for Call
        // then Routing give [Routing, Call].
        return HINTS.filter { it.identifier in identifiers }.also { tutorialHints = it }
    }

    override suspend fun viewTutorialHints(categories: List<TutorialHint.Category>) {
        // If the server call throws, the next line never runs and the hints stay showable.
        supportApi.viewTutorialHints(TutorialHintsDto(categories.map { it.identifier }))
        // List minus removes every category passed, and ones not held are ignored.
        tutorialHints = tutorialHints - categories
    }

    override fun canShowHint(category: TutorialHint.Category): Boolean = category in tutorialHints

    companion object {
        /**
         * Fixed order of the hint categories, which fetchTutorialHints keeps in its result.
         */
        private val HINTS = listOf(
            TutorialHint.Category.Routing, TutorialHint.Category.Cancel, TutorialHint.Category.DriverAssigned,
            TutorialHint.Category.DriverArrived, TutorialHint.Category.DriverGuide, TutorialHint.Category.Call,
            TutorialHint.Category.Support, TutorialHint.Category.PassengerGuide, TutorialHint.Category.LineDestinations,
            TutorialHint.Category.RateRide
        )
    }
}
