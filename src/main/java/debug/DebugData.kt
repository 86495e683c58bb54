package debug

/** Values kept for debugging. */
object DebugData {
    object Driver {
        object Status {
            /** Last ONLINE/OFFLINE change of the driver status. */
            var debugLastDriverStatus: String? = null
        }
    }
}
