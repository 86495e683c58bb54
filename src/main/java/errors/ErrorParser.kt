package errors

/**
 * Turns any failure into the text shown to the user.
 */
interface ErrorParser {

    fun parse(throwable: Throwable): String
}
