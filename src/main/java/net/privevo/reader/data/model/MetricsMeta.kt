package net.privevo.reader.data.model

import org.json.JSONObject

data class MetricsMeta(val metaKey: String,
                       val metaValue: String,
                       val metaKey1: String? = null,
                       val metaValue1: String? = null) {
    // Serializes the key/value pairs as a JSON object; the second pair only when both parts are set.
    override fun toString(): String {
        return JSONObject().apply {
            // JSONObject.put overwrites a duplicate key, so a metaKey1 equal to metaKey replaces
            // the first value.
            put(metaKey, metaValue)
            if (metaKey1 != null && metaValue1 != null) {
                put(metaKey1, metaValue1)
            }
        }.toString()
    }
}
