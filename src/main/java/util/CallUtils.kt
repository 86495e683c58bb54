package util

import android.content.Context
import android.telephony.TelephonyManager

object CallUtils {
    /** True while a phone call rings or is in progress. */
    @JvmStatic
    fun isInCall(context: Context): Boolean =
        (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).callState != TelephonyManager.CALL_STATE_IDLE
}
