/*
 * dpToPx multiplies by the system display density and rounds to the nearest pixel.
 * showSoftKeyboard posts to the view's queue, asks for focus, and opens the keyboard only if focus
 * was granted.
 */
package net.privevo.reader.extension

import android.content.Context
import android.content.res.Resources
import android.view.View
import android.view.inputmethod.InputMethodManager

import kotlin.math.roundToInt

val Int.dpToPx: Int  get():Int  {
    val density = Resources.getSystem().displayMetrics.density
    return (this * density).roundToInt()
}

fun View.showSoftKeyboard() {
    this.post {
        if (this.requestFocus()) {
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
        }
    }
}
