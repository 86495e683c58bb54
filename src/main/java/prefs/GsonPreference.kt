package prefs

import com.google.gson.Gson
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** Property kept as JSON under [key] in [Preferences]; reads [default] when nothing is stored, null removes it. */
class GsonPreference<T>(
    private val gson: Gson,
    private val key: String,
    private val default: T,
    private val type: Class<out T>
) : ReadWriteProperty<Any, T> {

    override fun getValue(thisRef: Any, property: KProperty<*>): T =
        Preferences.sharedPreferences.getString(key, null)?.let { gson.fromJson(it, type) } ?: default

    override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
        val editor = Preferences.sharedPreferences.edit()
        if (value == null) editor.remove(key) else editor.putString(key, gson.toJson(value))
        editor.apply()
    }
}
