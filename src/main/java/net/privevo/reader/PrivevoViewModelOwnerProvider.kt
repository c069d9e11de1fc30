/*
 * Returns the Fragment passed in as its ViewModelStoreOwner, so view models are scoped to that
 * fragment.
 */
package net.privevo.reader

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

class PrivevoViewModelOwnerProvider(private val thisPrivevoViewModels: Fragment) :
    () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = thisPrivevoViewModels
}
