/*
 * Two mutable flags, read and uninteresting; all sets both true, none sets both false.
 */
package net.privevo.reader.data.model

data class Filter(var read: Boolean,
                  var uninteresting: Boolean) {

    companion object {
        val all = Filter(true, true)
        val none = Filter(false, false)
    }
}
