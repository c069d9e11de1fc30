package timedcache

/**
 * Keeps at most maxSize entries, each for ttlMillis after it was put; the oldest goes first.
 */
class ProgressCache<K, V>(private val maxSize: Int, private val ttlMillis: Long) {

    private val entries = object : LinkedHashMap<K, Pair<V, Long>>() {
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<K, Pair<V, Long>>?) = size > maxSize
    }

    @Synchronized
    operator fun get(key: K): V? {
        val (value, storedAt) = entries[key] ?: return null
        if (System.currentTimeMillis() - storedAt > ttlMillis) {
            entries.remove(key)
            return null
        }
        return value
    }

    @Synchronized
    fun put(key: K, value: V) {
        entries[key] = value to System.currentTimeMillis()
    }
}
