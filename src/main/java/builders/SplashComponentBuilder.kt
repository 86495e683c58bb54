package builders

import android.content.Context
import app.core.ApplicationComponent
import app.di.ComponentBuilder
import app.di.ScopeKey
import app.di.ScopeKeys
import components.DaggerSplashComponent
import components.SplashComponent

/**
 * Builds (or finds in the scope tree) the splash component under the application node. Takes the
 * controller's applicationContext, which is set once the controller has an activity.
 */
class SplashComponentBuilder(context: Context?) : ComponentBuilder<SplashComponent, ApplicationComponent>(context!!) {

    override fun parentScope(): ScopeKey = ScopeKeys.APPLICATION

    override fun scope(): ScopeKey = ScopeKeys.SPLASH

    override fun createComponent(parentComponent: ApplicationComponent): SplashComponent =
        DaggerSplashComponent.builder().applicationComponent(parentComponent).build()

    /**
     * The application node is made with the scope tree, so there is no parent to build.
     */
    override fun getParentComponentBuilder(): ComponentBuilder<ApplicationComponent, *>? = null
}
