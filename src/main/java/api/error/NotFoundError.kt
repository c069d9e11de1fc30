/*
 * API error subclass that only overrides toString with its own label.
 */
package api.error

class NotFoundError(code: Int, description: String?) : ApiError(code, description) {
    override fun toString(): String {
        return "NotFoundError(code=$code, description=$description)"
    }
}
