/*
 * Base event carrying isFullyLoaded; subclasses report an inserted range or one removed position.
 */
package net.privevo.reader.data.model

open class ListEvent(val isFullyLoaded: Boolean) {

    class InsertedRange(val startPosition: Int, val count: Int, isFullyLoaded: Boolean) : ListEvent(isFullyLoaded)
    class ItemRemoved(val position: Int, isFullyLoaded: Boolean) : ListEvent(isFullyLoaded)
}
