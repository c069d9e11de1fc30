/*
 * API error subclass that differs from its parent only in its toString label.
 */
package api.error

class ForbiddenError(code: Int, description: String?) : ApiError(code, description) {
    override fun toString(): String {
        return "ForbiddenError(code=$code, description=$description)"
    }
}
