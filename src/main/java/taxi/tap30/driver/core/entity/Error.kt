package taxi.tap30.driver.core.entity

/**
 * An error the server sent in its body, with the throwable it came with.
 */
data class Error(
    val code: String,
    val message: String,
    val throwable: Throwable
)
