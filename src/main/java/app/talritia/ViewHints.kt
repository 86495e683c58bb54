/*
 * Wraps the single hint category in a list for the repository.
 */
package app.talritia

import hint.TutorialHint.Category as TutorialHintItem

internal suspend fun TalriTiaViewModel.viewHints(item: TutorialHintItem) {
  tutorialRepository.viewTutorialHints(mutableListOf(item))
}
