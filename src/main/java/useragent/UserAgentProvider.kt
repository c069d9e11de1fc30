/*
 * Supplies the User-Agent string that UserAgentInterceptor sets on requests.
 */
package useragent

interface UserAgentProvider {
  fun getUserAgent(): String
}
