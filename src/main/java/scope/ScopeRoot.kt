package scope

import app.core.ApplicationComponent

/** Root of the component scope tree: the application component every screen scope hangs under. */
class ScopeRoot(val applicationComponent: ApplicationComponent)
