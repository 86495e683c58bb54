package app.drive.inride

/**
 * The waiting countdown at the origin: shown or not, the seconds left, and the sequence number of the
 * ride it counts for.
 */
data class LineTimerVisibility(
    val visible: Boolean,
    val remainingSeconds: Int,
    val activeRideSequenceNumber: Int?
)
