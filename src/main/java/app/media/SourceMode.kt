/*
 * Selects where media comes from: none, local, online, or automatic.
 */
package app.media

enum class SourceMode {
    NONE,

    LOCAL,

    ONLINE,

    AUTO
}
