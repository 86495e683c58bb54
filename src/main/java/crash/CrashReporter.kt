package crash

/** Reporter of app crashes. */
interface CrashReporter

/** Default [CrashReporter]. */
class DefaultCrashReporter : CrashReporter
