/*
 * Walks a list through its paging states: a loaded first page, a failed later load that keeps its
 * items, and a retry that becomes Refreshing with those items and counts as loading.
 */
package resource

import org.junit.Assert.assertEquals
import org.junit.Test

/** Paging states of a list. */
class ResourceTest {

    @Test
    fun failedLaterPageKeepsTheItemsAndIsFetchedAgain() {
        val firstPage = Idle<List<String>>(0, 2).toLoading().toLoaded(listOf("a", "b"), 1, 2, true)

        val failed = firstPage.toLoading().toFailed(IllegalStateException(), null)
        val retry = failed.toLoading()

        assertEquals(listOf("a", "b"), failed.data)
        assertEquals(Refreshing(listOf("a", "b"), 1), retry)
        assertEquals(true, retry.isLoading())
    }
}
