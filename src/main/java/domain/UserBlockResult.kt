package domain

/**
 * Answer of a sign-in for a blocked driver; userBlock carries the text to show.
 */
data class UserBlockResult(val userBlock: UserBlock) {
    data class UserBlock(val message: String)
}
