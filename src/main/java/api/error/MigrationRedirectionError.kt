/*
 * API error that also keeps a private confirmation URL, which is exposed only through its toString
 * output.
 */
package api.error

class MigrationRedirectionError(code: Int, description: String?, private val confirmationUrl: String?) :
    ApiError(code, description) {
    override fun toString(): String {
        return "MigrationRedirectionError(code=$code, description=$description, confirmedUrl=$confirmationUrl)"
    }
}
