/*
 * Calls ownerProducer anew on each invoke and returns the ViewModelStore of whatever owner it
 * yields.
 */
package net.privevo.reader

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class PrivevoViewModelStoreProvider(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
