package delegates

/**
 * Ties a screen's presenter to the controller's lifecycle: initialize when the view is created,
 * attach/detach with the view, destroy with the controller.
 */
interface PresenterDelegate<C, F> {

    fun initialize(target: C)

    fun initialize(target: C, presenterFactory: F)

    fun attachView(target: C)

    fun detachView()

    fun destroy(target: C)
}
