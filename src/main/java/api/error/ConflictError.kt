/*
 * API error subclass whose only change is its toString label.
 */
package api.error

class ConflictError(code: Int, description: String?) : ApiError(code, description) {
    override fun toString(): String {
        return "ConflictError(code=$code, description=$description)"
    }
}
