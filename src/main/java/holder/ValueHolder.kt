/*
 * Contract for a mutable holder of one value of type T, which can be read and written.
 */
package holder

interface ValueHolder<T> {
    var value: T
}
