// Stand-in for Glance's colours (androidx.glance.unit); see androidx/glance/GlanceModifier.kt.
package androidx.glance.unit

import androidx.annotation.ColorRes

/** A colour given by a colour resource, so that day and night variants resolve where it is drawn. */
class ColorProvider(@ColorRes val resId: Int)
