package app.di

/**
 * Key of a node in the component scope tree.
 */
interface ScopeKey

/**
 * The scopes the app's components live in.
 */
enum class ScopeKeys : ScopeKey {
    APPLICATION,
    SPLASH,
    REVENUE,
    HOME
}
