package app.driver.events

/** Whether the app is on screen; the floating widget shows while it is in the background. */
enum class LifecycleEvent {
    Foreground,
    Background
}
