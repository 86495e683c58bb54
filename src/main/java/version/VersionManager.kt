package version

/** Keeps track of the app version for the signed-in account. */
interface VersionManager
