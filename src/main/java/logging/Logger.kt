package logging

import android.util.Log

/** App logger over android.util.Log. */
object Logger {
    private const val TAG = "Driver"

    /** Debug message; [args] fill the message's format specifiers. */
    @JvmStatic
    fun d(message: String, vararg args: Any?) {
        Log.d(TAG, if (args.isEmpty()) message else String.format(message, *args))
    }

    @JvmStatic
    fun e(message: String?) {
        Log.e(TAG, message.toString())
    }
}
