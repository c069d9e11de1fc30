/*
 * Helpers for the home-screen widget's Glance layouts. One modifier builds the outer frame, and a
 * second gives inner content a smaller corner radius. The Box and Column containers apply the
 * frame before any modifier the caller passes, covering single and stacked content.
 */
package net.privevo.reader.view.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.appwidget.appWidgetBackground
import androidx.glance.appwidget.cornerRadius
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.ColumnScope
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.padding
import net.privevo.reader.R

/**
 * The widget's frame: it fills the widget, with the app's background, rounded corners and an inner margin.
 */
fun appWidgetBackgroundModifier(): GlanceModifier = GlanceModifier
    .fillMaxSize()
    .padding(12.dp, 12.dp, 12.dp, 12.dp)
    .appWidgetBackground()
    .background(R.color.backgroundPrimary)
    .cornerRadius(16.dp)

/** The corner radius of content inside the widget's frame. */
fun GlanceModifier.appWidgetInnerCornerRadius(): GlanceModifier = cornerRadius(8.dp)

/**
 * The caller's modifier is chained after the frame with then, so it adds to the frame instead of
 * replacing it; content alignment defaults to top start.
 */
@Composable
fun AppWidgetBox(
    modifier: GlanceModifier = GlanceModifier,
    contentAlignment: Alignment = Alignment.TopStart,
    content: @Composable () -> Unit
) {
    Box(modifier = appWidgetBackgroundModifier().then(modifier), contentAlignment = contentAlignment, content = content)
}

/**
 * The same frame as AppWidgetBox, for content stacked top to bottom; the caller's modifier and
 * alignments follow the same rules.
 */
@Composable
fun AppWidgetColumn(
    modifier: GlanceModifier = GlanceModifier,
    verticalAlignment: Alignment.Vertical = Alignment.Top,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    content: @Composable ColumnScope.() -> Unit
) {
    Column(
        modifier = appWidgetBackgroundModifier().then(modifier),
        verticalAlignment = verticalAlignment,
        horizontalAlignment = horizontalAlignment,
        content = content
    )
}

/** Shown while the borrowed books are being fetched. */
@Composable
fun LoadingContent() {
    PrivevoLogoIcon()
}
