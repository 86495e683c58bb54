package remoteconfig

import android.app.Application

/** [RemoteConfig] of this application. */
class RemoteConfigImpl(private val application: Application) : RemoteConfig
