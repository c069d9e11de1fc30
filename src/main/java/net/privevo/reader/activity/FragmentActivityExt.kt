package net.privevo.reader.activity

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity

/**
 * Returns null if this activity is not a PrivevoActivity or its binding is null.
 */
fun FragmentActivity.getToolbar(): Toolbar? {
    return (this as? PrivevoActivity)?.binding?.toolbar
}
