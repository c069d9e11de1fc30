/*
 * Marks where progress came from, either LOCAL or REMOTE; ProgressData may leave it null.
 */
package progress3

enum class ProgressSource {
    LOCAL, REMOTE
}
