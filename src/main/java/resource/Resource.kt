package resource

/**
 * A list fetched page by page. [page] is the index of the next page to fetch; [data] is what has arrived so far.
 */
sealed class Resource<out T> {
    abstract val data: T?
    abstract val page: Int
}

/** Nothing fetched yet; pages of [limit] items start at [page]. */
data class Idle<out T>(override val page: Int, val limit: Int) : Resource<T>() {
    override val data: T? get() = null
}

/** Fetching while nothing is held. */
data class Loading<out T>(override val page: Int) : Resource<T>() {
    override val data: T? get() = null
}

/** Fetching while earlier pages are held. */
data class Refreshing<out T>(override val data: T, override val page: Int) : Resource<T>()

/** The whole list has arrived; [count] items came with the last page. */
data class Loaded<out T>(override val data: T, override val page: Int, val count: Int, val hasMorePages: Boolean) :
    Resource<T>()

/** Some pages have arrived and more may follow; [count] items came with the last page. */
data class Partial<out T>(override val data: T, override val page: Int, val count: Int, val hasMorePages: Boolean) :
    Resource<T>()

/** The fetch failed while nothing was held; [message] is the server's text, if any. */
data class Failure<out T>(override val page: Int, val error: Throwable, val message: String?) : Resource<T>() {
    override val data: T? get() = null
}

/** The fetch of a later page failed; earlier pages are kept. */
data class Broken<out T>(override val data: T, override val page: Int, val error: Throwable, val message: String?) :
    Resource<T>()

/** True once every page has arrived. */
fun Resource<*>.isCompleted(): Boolean = this is Loaded

fun Resource<*>.isLoading(): Boolean = this is Loading || this is Refreshing

/** Next page [page] arrived; [data] is the whole list so far. */
fun <T> Resource<T>.toLoaded(data: T, page: Int, count: Int, hasMorePages: Boolean): Resource<T> =
    if (hasMorePages) Partial(data, page, count, hasMorePages) else Loaded(data, page, count, hasMorePages)

/** Starts fetching the current page, keeping what is held. */
fun <T> Resource<T>.toLoading(): Resource<T> = data?.let { Refreshing(it, page) } ?: Loading(page)

/** The current page failed; the same page is fetched again on retry. */
fun <T> Resource<T>.toFailed(error: Throwable, message: String?): Resource<T> =
    data?.let { Broken(it, page, error, message) } ?: Failure(page, error, message)
