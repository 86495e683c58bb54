package persistence

import kotlin.properties.ReadOnlyProperty
import prefs.Preferences

/**
 * A Long read from the app's shared preferences under [key]; [default] when nothing is stored.
 */
fun longPref(key: String, default: Long = 0L): ReadOnlyProperty<Any?, Long> =
    ReadOnlyProperty { _, _ -> Preferences.sharedPreferences.getLong(key, default) }
