/*
 * API error whose message is non-null and is passed on as the description.
 */
package api.error

class UnauthorisedError(code: Int, message: String) : ApiError(code, message) {
    override fun toString(): String {
        return "UnauthorisedError(code=$code, description=$description)"
    }
}
