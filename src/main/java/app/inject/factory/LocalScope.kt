package app.inject.factory

import javax.inject.Scope

/**
 * The player engine component's scope: one instance of a binding per component.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class LocalScope
