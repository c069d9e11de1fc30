package net.privevo.reader.view.player

/**
 * Function object that opens an author page through the given [PlayerView].
 *
 * @param playerView The PlayerView the call is forwarded to
 */
internal class OpenAuthorFunction(private val playerView: PlayerView): (String) -> Unit {

    /**
     * Forwards the author name to [PlayerView.openAuthor].
     *
     * @param authorName Name of the author to open
     */
    override fun invoke(authorName: String) {
        // Forwarding through the stored reference keeps playerView reachable as long as this
        // function object is held.
        playerView.openAuthor(authorName)
    }
}
