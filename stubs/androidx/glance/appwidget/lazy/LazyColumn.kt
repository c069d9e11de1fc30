// Stand-in for Glance's lazy lists (androidx.glance.appwidget.lazy); see androidx/glance/GlanceModifier.kt.
package androidx.glance.appwidget.lazy

import androidx.compose.runtime.Composable
import androidx.glance.GlanceModifier

/** Collects the list's items; LazyColumn runs each. */
class LazyListScope internal constructor() {
    internal val itemContents = mutableListOf<@Composable () -> Unit>()
}

fun <T> LazyListScope.items(items: List<T>, itemContent: @Composable (item: T) -> Unit) {
    items.forEach { item -> itemContents += { itemContent(item) } }
}

@Composable
fun LazyColumn(modifier: GlanceModifier = GlanceModifier, content: LazyListScope.() -> Unit) {
    LazyListScope().apply(content).itemContents.forEach { it() }
}
