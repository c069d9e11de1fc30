package app.url

import filter.UrlFilter
import http.protocol.UrlResolver

/**
 * Accepts a URL when [UrlResolver] can parse it.
 */
internal class UrlSupportChecker : UrlFilter {
    /**
     * Any URL that fails to parse is rejected; nothing else is checked.
     */
    override fun isAllowed(url: String): Boolean {
        return UrlResolver.parseOrNull(url) != null
    }
}
