// Stand-in for Glance's actions (androidx.glance.action); see androidx/glance/GlanceModifier.kt.
package androidx.glance.action

import android.app.Activity
import androidx.glance.GlanceModifier

interface Action

/** Values handed to an action, by key name. */
class ActionParameters internal constructor(private val values: Map<String, Any>) {
    class Key<T : Any>(val name: String) {
        infix fun to(value: T) = Pair(this, value)
    }

    class Pair<T : Any> internal constructor(val key: Key<T>, val value: T)

    fun asMap(): Map<String, Any> = values
}

fun actionParametersOf(vararg pairs: ActionParameters.Pair<out Any>) =
    ActionParameters(pairs.associate { it.key.name to it.value })

/** Starts the activity with the parameters as its intent's extras. */
class StartActivityClassAction(val activityClass: Class<out Activity>, val parameters: ActionParameters) : Action

inline fun <reified T : Activity> actionStartActivity(parameters: ActionParameters = actionParametersOf()): Action =
    StartActivityClassAction(T::class.java, parameters)

class ActionModifier(val action: Action) : GlanceModifier.Element

fun GlanceModifier.clickable(onClick: Action): GlanceModifier = then(ActionModifier(onClick))
