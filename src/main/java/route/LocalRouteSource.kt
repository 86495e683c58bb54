package route

import android.content.Context

/** Route source kept on the device. */
class LocalRouteSource(private val context: Context)
