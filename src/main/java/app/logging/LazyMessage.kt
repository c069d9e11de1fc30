/*
 * Defers building a log message until its text is first needed, then caches it; length, indexing,
 * equality and hashing all go through toString.
 */
package app.logging

class LazyMessage(private val callable: () -> Any?) : CharSequence {
    @Volatile
    private var cachedMessage: String? = null

    override val length: Int
        get() = this.toString().length

    override fun get(index: Int): Char = this.toString()[index]

    override fun subSequence(startIndex: Int, endIndex: Int): CharSequence = this.toString().subSequence(startIndex, endIndex)

    override fun equals(other: Any?): Boolean = toString() == other

    override fun hashCode(): Int = toString().hashCode()

    override fun toString(): String {
        // getMessage turns a throwing callable into fallback text, so the cache is non-null
        // afterwards.
        if (cachedMessage == null) {
            cachedMessage = callable.getMessage()
        }
        return cachedMessage!!
    }
}
