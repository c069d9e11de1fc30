/*
 * Projection variance whose string form is its keyword, and INV prints as empty.
 */
package types

enum class Variance(private val label: String) {
    IN("in"),
    OUT("out"),
    INV("");

    override fun toString() = label
}
