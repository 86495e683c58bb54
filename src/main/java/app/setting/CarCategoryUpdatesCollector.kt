/*
 * Streams car-category changes from the driver repository to a CarCategoryConsumer through
 * presenter.consumeEachOnUI. Changes are dropped while presenter.lineOptOutSpecs is null.
 */
package app.setting

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.filter

class CarCategoryUpdatesCollector(presenter: SettingPresenter, scope: CoroutineScope) {
    val presenter: SettingPresenter
    private val scope: CoroutineScope

    init {
        this.presenter = presenter;
        this.scope = scope
    }

    suspend fun collect() {
        // The filter reads lineOptOutSpecs again for each change, so changes flow only while it is
        // set.
        presenter.consumeEachOnUI(
            presenter.driverRepository.getCarCategoryChanges().filter { presenter.lineOptOutSpecs != null },
            CarCategoryConsumer(this)
        )
    }
}
