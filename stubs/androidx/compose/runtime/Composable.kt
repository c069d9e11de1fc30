// Stand-in for Compose's runtime (androidx.compose.runtime, not served here), as far as the Glance widget
// (net/privevo/reader/view/widget) calls it. No Compose compiler runs: a @Composable function is a plain function that
// runs when it is called, and a CompositionLocal holds what the enclosing CompositionLocalProviders give it on this thread.
package androidx.compose.runtime

@Target(AnnotationTarget.FUNCTION, AnnotationTarget.TYPE, AnnotationTarget.PROPERTY_GETTER)
@Retention(AnnotationRetention.BINARY)
annotation class Composable

open class CompositionLocal<T> internal constructor(defaultFactory: () -> T) {
    private val default by lazy(defaultFactory)
    internal val provided = ThreadLocal.withInitial { ArrayDeque<T>() }

    val current: T
        @Composable get() = provided.get().lastOrNull() ?: default
}

class ProvidableCompositionLocal<T> internal constructor(defaultFactory: () -> T) : CompositionLocal<T>(defaultFactory) {
    infix fun provides(value: T) = ProvidedValue(this, value)
}

class ProvidedValue<T> internal constructor(private val compositionLocal: ProvidableCompositionLocal<T>, private val value: T) {
    internal fun push() = compositionLocal.provided.get().addLast(value)
    internal fun pop() = compositionLocal.provided.get().removeLast()
}

fun <T> staticCompositionLocalOf(defaultFactory: () -> T) = ProvidableCompositionLocal(defaultFactory)

/** Runs content with the given values provided, and takes them back afterwards. */
@Composable
fun CompositionLocalProvider(vararg values: ProvidedValue<*>, content: @Composable () -> Unit) {
    values.forEach { it.push() }
    try {
        content()
    } finally {
        values.forEach { it.pop() }
    }
}
