package presenters

import errors.ErrorParser
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * A screen that shows a failure as a short message.
 */
interface ScreenView {
    fun showError(message: String)
}

/**
 * Base of the smaller screens' presenters: keeps the attached view and ends its server calls when
 * the view goes.
 */
abstract class ScreenPresenter<V : ScreenView>(private val errorParser: ErrorParser) {

    protected var view: V? = null
        private set

    private val subscriptions = CompositeDisposable()

    open fun onViewAttached(view: V) {
        this.view = view
    }

    fun onViewDetached() {
        subscriptions.clear()
        view = null
    }

    /**
     * Runs [single] off the main thread; its value goes to [onSuccess] while a view is attached.
     */
    protected fun <T : Any> load(single: Single<T>, onSuccess: V.(T) -> Unit) {
        subscriptions.add(single.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ view?.onSuccess(it) }, { error -> view?.showError(errorParser.parse(error)) }))
    }

    protected fun run(completable: Completable, onComplete: V.() -> Unit) {
        load(completable.toSingleDefault(Unit)) { onComplete() }
    }
}
