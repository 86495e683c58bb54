package app.di

import app.core.ApplicationComponent

/**
 * Implemented by the Application: hands out the one application component.
 */
interface ComponentProvider {
    fun provideComponent(): ApplicationComponent
}
