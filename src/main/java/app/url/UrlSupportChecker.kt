package app.url

import filter.UrlFilter
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/**
 * Accepts a URL when [HttpUrl] can parse it.
 */
internal class UrlSupportChecker : UrlFilter {
    /**
     * Any URL that fails to parse is rejected; nothing else is checked.
     */
    override fun isAllowed(url: String): Boolean {
        return url.toHttpUrlOrNull() != null
    }
}
