/*
 * Error carrying a numeric code and an optional description. The description is passed on as the
 * playback error message, or "API error" when it is null.
 */
package api.error



import app.player.PlaybackError2
open class ApiError(val code: Int, val description: String?) : PlaybackError2(description ?: "API error") {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes means two different subclasses with equal code and description
        // are still unequal.
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as ApiError

        if (code != other.code) return false
        if (description != other.description) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + code
        result = 31 * result + (description?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ApiError(code=$code, description=$description)"
    }
}
