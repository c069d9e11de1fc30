/*
 * Holds a private regex matching "w" followed by only digits, for example "w320".
 */
package app.dimension

class DimensionPatterns {
    companion object {
        private val widthPattern = Regex("^w\\d+$")
    }
}
