/*
 * Marks a hint category viewed off the main thread, discarding any failure through runCatching.
 */
package app.talritia

import kotlinx.coroutines.withContext
import hint.TutorialHint.Category as TutorialHintItem

internal suspend fun TalriTiaViewModel.markHintViewed(item: TutorialHintItem) {
  runCatching {
    withContext(bgDispatcher()) {
      viewHints(
        item
      )
    }
  }
}
