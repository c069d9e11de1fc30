package app.player

/**
 * Base of the SDK's errors: a message and the throwable that caused it, if any.
 */
open class PlaybackError2(val errorMessage: String?, val errorCause: Throwable? = null) {
    override fun equals(other: Any?): Boolean =
        other is PlaybackError2 && errorMessage == other.errorMessage && errorCause == other.errorCause

    override fun hashCode(): Int = 31 * (errorMessage?.hashCode() ?: 0) + (errorCause?.hashCode() ?: 0)

    override fun toString(): String = "PlaybackError2(message=$errorMessage, cause=$errorCause)"
}
