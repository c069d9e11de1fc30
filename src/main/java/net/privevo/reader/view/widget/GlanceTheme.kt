/*
 * Supplies the widget's colour set through a composition local. dynamicThemeColorProviders builds
 * one ColorProviders from colour resources, and LocalColorProviders uses it as its default.
 * GlanceTheme re-provides a set to its content, and composables read it back through
 * GlanceTheme.colors; with no enclosing GlanceTheme, reads get the resource-based default.
 */
package net.privevo.reader.view.widget

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.glance.unit.ColorProvider
import net.privevo.reader.R

/**
 * This is a static local, so swapping the provided value recomposes the whole subtree under the
 * provider instead of tracking individual readers. The default lambda is used only when nothing in
 * scope provides a value.
 */
val LocalColorProviders = staticCompositionLocalOf { dynamicThemeColorProviders() }

/**
 * The default argument re-provides whatever set is already in scope, so a nested call without
 * arguments changes nothing, while a top-level call installs the resource-based default.
 */
@Composable
fun GlanceTheme(
    providers: ColorProviders = GlanceTheme.colors,
    content: @Composable () -> Unit,
) {
    CompositionLocalProvider(
        LocalColorProviders provides providers,
        content = content,
    )
}

fun dynamicThemeColorProviders(): ColorProviders {
    // The arguments are positional and all of the same type, so their order must match the
    // ColorProviders constructor exactly; a swap still compiles but puts colours in the wrong
    // slots. For example, textGrayPrimary becomes textColorSecondary only because both are the
    // twenty-fifth entry.
    return ColorProviders(
        ColorProvider(R.color.colorPrimary),
        ColorProvider(R.color.colorOnPrimary),
        ColorProvider(R.color.colorPrimaryContainer),
        ColorProvider(R.color.colorOnPrimaryContainer),
        ColorProvider(R.color.colorSecondary),
        ColorProvider(R.color.colorOnSecondary),
        ColorProvider(R.color.colorSecondaryContainer),
        ColorProvider(R.color.colorOnSecondaryContainer),
        ColorProvider(R.color.colorTertiary),
        ColorProvider(R.color.colorOnTertiary),
        ColorProvider(R.color.colorTertiaryContainer),
        ColorProvider(R.color.colorOnTertiaryContainer),
        ColorProvider(R.color.colorError),
        ColorProvider(R.color.colorErrorContainer),
        ColorProvider(R.color.colorOnError),
        ColorProvider(R.color.colorOnErrorContainer),
        ColorProvider(R.color.colorBackground),
        ColorProvider(R.color.colorOnBackground),
        ColorProvider(R.color.colorSurface),
        ColorProvider(R.color.colorOnSurface),
        ColorProvider(R.color.colorSurfaceVariant),
        ColorProvider(R.color.colorOnSurfaceVariant),
        ColorProvider(R.color.colorOutline),
        ColorProvider(R.color.textColorPrimary),
        ColorProvider(R.color.textGrayPrimary),
        ColorProvider(R.color.colorOnSurfaceInverse),
        ColorProvider(R.color.colorSurfaceInverse),
        ColorProvider(R.color.colorPrimaryInverse),
        ColorProvider(R.color.textPrimaryInverse),
        ColorProvider(R.color.textColorSecondaryInverse)
    )
}

/** The widget's colours, in the order dynamicThemeColorProviders passes them. */
class ColorProviders(
    val primary: ColorProvider,
    val onPrimary: ColorProvider,
    val primaryContainer: ColorProvider,
    val onPrimaryContainer: ColorProvider,
    val secondary: ColorProvider,
    val onSecondary: ColorProvider,
    val secondaryContainer: ColorProvider,
    val onSecondaryContainer: ColorProvider,
    val tertiary: ColorProvider,
    val onTertiary: ColorProvider,
    val tertiaryContainer: ColorProvider,
    val onTertiaryContainer: ColorProvider,
    val error: ColorProvider,
    val errorContainer: ColorProvider,
    val onError: ColorProvider,
    val onErrorContainer: ColorProvider,
    val background: ColorProvider,
    val onBackground: ColorProvider,
    val surface: ColorProvider,
    val onSurface: ColorProvider,
    val surfaceVariant: ColorProvider,
    val onSurfaceVariant: ColorProvider,
    val outline: ColorProvider,
    val textColorPrimary: ColorProvider,
    val textColorSecondary: ColorProvider,
    val inverseOnSurface: ColorProvider,
    val inverseSurface: ColorProvider,
    val inversePrimary: ColorProvider,
    val textColorPrimaryInverse: ColorProvider,
    val textColorSecondaryInverse: ColorProvider
)

/** The colours that the enclosing GlanceTheme provides. */
object GlanceTheme {
    /**
     * The getter is composable, so this can only be read during composition; it returns the set
     * from the nearest enclosing GlanceTheme, or the default when none encloses it.
     */
    val colors: ColorProviders
        @Composable get() = LocalColorProviders.current
}
