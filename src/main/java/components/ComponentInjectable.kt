package components

import app.di.ComponentBuilder

/**
 * A screen that gets its dependencies from the component its builder makes.
 */
interface ComponentInjectable {
  val componentBuilder: ComponentBuilder<*, *>?
}
