/*
 * Loads adventures in pages: active ones first, then archived ones once the active list is
 * exhausted or returns a short page. State changes go only through reducer objects passed to
 * applyState. Checks on the current resource skip a fetch of a list while one is in flight or
 * after its last page.
 */
package app.quest

import resource.Broken
import resource.Failure
import resource.Idle
import resource.Loaded
import resource.Loading
import resource.Partial
import resource.Refreshing
import resource.Resource
import resource.isCompleted
import resource.isLoading
import viewmodel.BaseViewModel
import app.data.repository.AdventureRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import taxi.tap30.driver.core.entity.Adventure

class QuestListViewModel(private val adventureRepository: AdventureRepository) :
        BaseViewModel<QuestListViewModel.QuestListViewState>(QuestListViewState()) {


    /**
     * Starts as a bare Job and is replaced by the coroutine launched in getAdventures, so it stays
     * the bare Job if that call returns early.
     */
    internal var initialJob: Job

    init {
        initialJob = Job()
        getAdventures()
    }

    suspend fun loadArchivedAdventures() {

        if (isInProgress(currentState.archivedAdventures) || isExhausted(currentState.archivedAdventures)) {
            return
        }

        // Setting Loading before the request makes a repeat call during the fetch stop at the
        // isInProgress check above.
        applyState(SetArchivedAdventuresLoading)

        val result = try {
            adventureRepository.getArchivedAdventures(
                nextPageIndex(currentState.archivedAdventures),
                LIMIT
            )

        } catch (error: Throwable) {
            error.printStackTrace()
            // On error the state records the failure and nothing is appended.
            applyState(ArchivedAdventuresFailed(error))
            return
        }

        applyState(AppendArchivedAdventures(result))
    }

    suspend fun loadActiveAdventures() {

        // Once the active list has no more pages, further calls go straight to the archived list.
        if (isExhausted(currentState.activeAdventures)) {
            loadArchivedAdventures()
            return
        }

        if (isInProgress(currentState.activeAdventures)) {
            return
        }

        applyState(SetActiveAdventuresLoading)

        val result = try {
            adventureRepository.getActiveAdventures(
                nextPageIndex(currentState.activeAdventures),
                LIMIT
            )
        } catch (error: Throwable) {
            error.printStackTrace()
            applyState(ActiveAdventuresFailed(error))
            return
        }

        applyState(AppendActiveAdventures(result))

        // A short page, such as 4 results against LIMIT 10, means the active list is done, so
        // archived loading starts in the same call.
        if (result.size < LIMIT) {
            loadArchivedAdventures()
        }
    }

    /**
     * Idle starts at page 0; every other state already holds the next page, as the reducers move
     * it on by one when a page arrives.
     */
    fun nextPageIndex(resource: Resource<*>) =
            when (resource) {
                is Idle -> 0
                else -> resource.page
            }

    fun getAdventures() {
        // Skips when either list is already loading.
        if (currentState.isLoading())
            return

        initialJob = launch { loadActiveAdventures() }
    }

    fun isInProgress(resource: Resource<*>) = resource is Loading || resource is Refreshing

    /**
     * Only a Loaded or Partial resource without more pages counts as exhausted; Idle, loading and
     * failure states do not.
     */
    fun isExhausted(resource: Resource<*>): Boolean {
        return when (resource) {
            is Loaded -> !resource.hasMorePages
            is Partial -> !resource.hasMorePages
            else -> false
        }
    }


    data class QuestListViewState(
            val activeAdventures: Resource<List<Adventure>> = Idle(0, LIMIT),
            val archivedAdventures: Resource<List<Adventure>> = Idle(0, LIMIT)
    ) {
        fun hasErrors(): Boolean {
            return activeAdventures is Failure || activeAdventures is Broken
                    || archivedAdventures is Failure || archivedAdventures is Broken
        }

        fun isCompleted(): Boolean {
            return activeAdventures.isCompleted() && archivedAdventures.isCompleted()
        }

        fun isLoading() = activeAdventures.isLoading() || archivedAdventures.isLoading()
    }

    companion object {
        const val LIMIT = 10
    }
}
