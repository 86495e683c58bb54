package prefs

import android.content.Context
import android.content.SharedPreferences

/** The app's shared preferences that [GsonPreference] reads; [init] runs once at app start. */
object Preferences {
    lateinit var sharedPreferences: SharedPreferences

    @JvmStatic
    fun init(context: Context) {
        sharedPreferences = context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
    }
}
