/*
 * LazyList that reports non-empty no matter what compute returns.
 */
package lazy

import model.ListItem
import storage.StorageManager

class NonEmptyLazyList(storageManager: StorageManager, compute: () -> List<ListItem>) : LazyList(storageManager, compute) {
    override fun isEmpty(): Boolean = false
}
