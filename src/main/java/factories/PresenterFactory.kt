package factories

/**
 * Makes the presenter of a screen; a presenter loader calls it once and keeps the result.
 */
fun interface PresenterFactory<P> {
    fun get(): P
}
