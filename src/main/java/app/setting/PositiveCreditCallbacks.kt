package app.setting

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import taxi.tap30.driver.core.entity.PositiveCreditThreshold

// Rx callbacks of the positive-credit load and update; each hands its result to the view.

class PositiveCreditLoadingStarted(private val presenter: SettingPresenter) : Consumer<Disposable> {
    override fun accept(disposable: Disposable) = presenter.defer { showPositiveCreditLoading(true) }
}

class PositiveCreditLoadingFinished(private val presenter: SettingPresenter) : Action {
    override fun run() = presenter.defer { showPositiveCreditLoading(false) }
}

class PositiveCreditLoaded(private val presenter: SettingPresenter) : Consumer<PositiveCreditThreshold> {
    override fun accept(threshold: PositiveCreditThreshold) = presenter.defer { showPositiveCredit(threshold.enabled) }
}

class PositiveCreditLoadFailed(private val presenter: SettingPresenter) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) = presenter.defer { showError(presenter.errorParser.parse(throwable)) }
}

class PositiveCreditUpdateStarted(private val presenter: SettingPresenter) : Consumer<Disposable> {
    override fun accept(disposable: Disposable) = presenter.defer { showPositiveCreditLoading(true) }
}

class PositiveCreditUpdateFinished(private val presenter: SettingPresenter) : Action {
    override fun run() = presenter.defer { showPositiveCreditLoading(false) }
}

object PositiveCreditUpdated : Action {
    override fun run() {
        // The switch already shows the saved value; PositiveCreditUpdateFinished ends the progress.
    }
}

/** The switch goes back to [storedValue], the one the server still has. */
class PositiveCreditUpdateFailed(private val presenter: SettingPresenter, private val storedValue: Boolean) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) = presenter.defer {
        showError(presenter.errorParser.parse(throwable))
        showPositiveCredit(storedValue)
    }
}
