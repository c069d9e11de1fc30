/*
 * Contract that decides, for each URL string, whether it is allowed, with true meaning allowed.
 */
package filter

interface UrlFilter {
    fun isAllowed(url: String): Boolean
}
