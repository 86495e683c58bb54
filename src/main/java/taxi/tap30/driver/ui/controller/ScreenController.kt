package taxi.tap30.driver.ui.controller

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import app.core.ApplicationComponent
import app.di.ComponentProvider
import butterknife.ButterKnife
import butterknife.Unbinder
import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.Controller.LifecycleListener
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import com.bluelinelabs.conductor.RouterTransaction
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler
import delegates.PresenterDelegate
import presenters.ScreenPresenter
import presenters.ScreenView

/**
 * Base of the smaller screens: inflates [layoutId], binds its views (the screen's _ViewBinding)
 * and ends its server calls and the binding with the view.
 */
abstract class ScreenController(args: Bundle?) : Controller(args), ScreenView {

    constructor() : this(null)

    abstract val layoutId: Int

    private var unbinder: Unbinder? = null

    private val subscriptions = CompositeDisposable()

    /**
     * The application component, from the Application that provides it.
     */
    val component: ApplicationComponent
        get() = (activity!!.application as ComponentProvider).provideComponent()

    /**
     * The screen's view, also while [onViewCreated] runs (Conductor sets [view] only afterwards).
     */
    val screenView: View get() = view ?: createdView!!

    private var createdView: View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup, savedViewState: Bundle?): View =
        inflater.inflate(layoutId, container, false).also {
            createdView = it
            unbinder = ButterKnife.bind(this, it)
            onViewCreated(it)
        }

    open fun onViewCreated(view: View) {}

    override fun onDestroyView(view: View) {
        subscriptions.clear()
        unbinder?.unbind()
        unbinder = null
        super.onDestroyView(view)
    }

    /**
     * Runs [single] off the main thread; its value goes to [onSuccess], a failure to [showError].
     */
    fun <T : Any> load(single: Single<T>, onSuccess: (T) -> Unit) {
        subscriptions.add(single.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(onSuccess, { showError(component.errorParser().parse(it)) }))
    }

    fun complete(completable: Completable, onComplete: () -> Unit) {
        load(completable.toSingleDefault(Unit)) { onComplete() }
    }

    private var presenterListener: LifecycleListener? = null

    /**
     * Made with the view, attached while it is attached, destroyed with the screen.
     */
    fun <C : ScreenController, F> bindPresenter(target: C, delegate: PresenterDelegate<C, F>, factory: F) {
        delegate.initialize(target, factory)
        if (presenterListener == null) {
            presenterListener = object : LifecycleListener() {
                override fun postAttach(controller: Controller, view: View) = delegate.attachView(target)
                override fun preDetach(controller: Controller, view: View) = delegate.detachView()
                override fun preDestroy(controller: Controller) = delegate.destroy(target)
            }.also { addLifecycleListener(it) }
        }
    }

    /**
     * A presenter made by this screen's injected factory, attached while the view is attached.
     */
    fun <V : ScreenView> bindPresenter(view: V, presenter: ScreenPresenter<V>) {
        if (presenterListener == null) {
            presenterListener = object : LifecycleListener() {
                override fun postAttach(controller: Controller, v: View) = presenter.onViewAttached(view)
                override fun preDetach(controller: Controller, v: View) = presenter.onViewDetached()
            }.also { addLifecycleListener(it) }
        }
    }

    /**
     * Pushes [controller] with horizontal change handlers.
     */
    fun push(controller: Controller) {
        router.pushController(RouterTransaction.with(controller)
            .pushChangeHandler(HorizontalChangeHandler()).popChangeHandler(HorizontalChangeHandler()))
    }

    fun close() {
        router.popController(this)
    }

    override fun showError(message: String) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Shows the view [id] with [text] (the shared screen layout keeps unused views hidden).
     */
    fun text(id: Int, text: CharSequence?): TextView =
        screenView.findViewById<TextView>(id)!!.also {
            it.text = text
            it.visibility = View.VISIBLE
        }

    /**
     * Shows a button [id] with [text] that runs [onClick].
     */
    fun button(id: Int, text: CharSequence, onClick: () -> Unit): TextView =
        text(id, text).also { it.setOnClickListener { onClick() } }

    /**
     * Fills the list view with one row per item; a row tap runs [onClick] with its item.
     */
    fun <T> list(items: List<T>, label: (T) -> CharSequence, onClick: ((T) -> Unit)? = null) {
        val list = screenView.findViewById<ViewGroup>(taxi.tap30.driver.R.id.screen_list)!!
        list.removeAllViews()
        items.forEach { item ->
            list.addView(TextView(activity).apply {
                text = label(item)
                setPadding(0, 24, 0, 24)
                if (onClick != null) setOnClickListener { onClick(item) }
            })
        }
    }

    fun string(id: Int, vararg args: Any): String = resources!!.getString(id, *args)
}
