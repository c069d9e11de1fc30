/*
 * Single-method contract deciding whether two InlineClassMarker types are equal.
 */
package types

interface TypeEqualityChecker {
    fun areEqualTypes(a: InlineClassMarker, b: InlineClassMarker): Boolean
}
