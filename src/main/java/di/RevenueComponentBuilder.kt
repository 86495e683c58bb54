package di

import android.content.Context
import app.core.ApplicationComponent
import app.di.ComponentBuilder
import app.di.ScopeKey
import app.di.ScopeKeys
import component.DaggerRevenueComponent
import component.RevenueComponent

/**
 * Builds (or finds in the scope tree) the revenue component under the application node. Takes the
 * controller's applicationContext, which is set once the controller has an activity.
 */
class RevenueComponentBuilder(context: Context?) : ComponentBuilder<RevenueComponent, ApplicationComponent>(context!!) {

    override fun parentScope(): ScopeKey = ScopeKeys.APPLICATION

    override fun scope(): ScopeKey = ScopeKeys.REVENUE

    override fun createComponent(parentComponent: ApplicationComponent): RevenueComponent =
        DaggerRevenueComponent.builder().applicationComponent(parentComponent).build()

    /**
     * The application node is made with the scope tree, so there is no parent to build.
     */
    override fun getParentComponentBuilder(): ComponentBuilder<ApplicationComponent, *>? = null
}
