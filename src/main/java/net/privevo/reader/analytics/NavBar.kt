/*
 * Enumerates four navigation tabs; value is a plain constructor parameter, not a stored property.
 */
package net.privevo.reader.analytics

enum class NavBar(value: String) {
    TAB_INSPIRATION("0"),
    TAB_LIBRARY("1"),
    TAB_SEARCH("2"),
    TAB_MY_PRIVEVO("3")
}
