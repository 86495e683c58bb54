package remoteconfig

/** Remotely set app configuration. */
interface RemoteConfig
