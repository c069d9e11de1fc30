/*
 * Lists the application protocols a connection can name, each tied to a lowercase identifier;
 * toString returns that identifier and fromString maps it back.
 */
package http.protocol

import java.io.IOException

/**
 * Protocol like HTTP/1.1 or HTTP/2.
 */
enum class Protocol(private val value: String) {

    HTTP_1_0("http/1.0"),

    HTTP_1_1("http/1.1"),

    SPDY_3("spdy/3.1"),

    HTTP_2("h2"),

    H2_PRIOR_KNOWLEDGE("h2_prior_knowledge"),

    QUIC("quic");

    override fun toString(): String {
        return value
    }

    companion object {
        /**
         * Returns the protocol identified by `protocol`.
         */
        @Throws(IOException::class)
        fun fromString(protocol: String): Protocol {
            // Matching is exact and case-sensitive, so "http/1.1" gives HTTP_1_1 but "HTTP/1.1"
            // throws IOException instead of returning null.
            return when (protocol) {
                HTTP_1_0.value -> HTTP_1_0
                HTTP_1_1.value -> HTTP_1_1
                H2_PRIOR_KNOWLEDGE.value -> H2_PRIOR_KNOWLEDGE
                HTTP_2.value -> HTTP_2
                SPDY_3.value -> SPDY_3
                QUIC.value -> QUIC
                else -> throw IOException("Unexpected protocol: $protocol")
            }
        }
    }
}
