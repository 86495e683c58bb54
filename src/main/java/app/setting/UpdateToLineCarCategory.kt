/*
 * Selects the line car category on a background context and reports the outcome as deferred
 * presenter events. BeginUpdate comes first, then either UpdateSucceeded or UpdateFailed carrying
 * the exception.
 */
package app.setting

import kotlinx.coroutines.CoroutineScope

class UpdateToLineCarCategory(presenter: SettingPresenter, scope: CoroutineScope) {
    val presenter: SettingPresenter
    private val scope: CoroutineScope

    init {
        this.presenter = presenter;
        this.scope = scope
    }

    suspend fun updateToLineCarCategory() {
        presenter.defer(BeginUpdate)

        val result = presenter.onBg {
            // runCatching wraps a thrown exception in a failed Result instead of letting it
            // propagate.
            scope.runCatching { presenter.driverRepository.selectLineCarCategory() }
        }

        val throwable = result.exceptionOrNull()
        if (throwable != null) {
            throwable.printStackTrace()
            // The failure is printed and also passed on with this updater.
            presenter.defer(UpdateFailed(throwable, this))
        } else {
            presenter.defer(UpdateSucceeded(this))
        }
    }
}
