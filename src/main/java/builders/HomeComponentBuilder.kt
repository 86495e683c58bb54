/*
 * Places the home component at HOME under APPLICATION in the scope tree and builds it from the
 * application component with the generated Dagger builder. The nullable context is asserted with
 * !!, so null throws before the base constructor runs.
 */
package builders

import android.content.Context
import app.core.ApplicationComponent
import app.di.ComponentBuilder
import app.di.ScopeKey
import app.di.ScopeKeys
import di.HomeComponent
import di.DaggerHomeComponent

/**
 * Builds (or finds in the scope tree) the home component under the application node.
 */
class HomeComponentBuilder(context: Context?) : ComponentBuilder<HomeComponent, ApplicationComponent>(context!!) {

  override fun parentScope(): ScopeKey = ScopeKeys.APPLICATION

  override fun scope(): ScopeKey = ScopeKeys.HOME

  override fun createComponent(parentComponent: ApplicationComponent): HomeComponent =
    DaggerHomeComponent.builder().applicationComponent(parentComponent).build()

  override fun getParentComponentBuilder(): ComponentBuilder<ApplicationComponent, *>? = null
}
