package net.privevo.reader.view.player

/**
 * Function object that opens the authors menu through the given [PlayerView].
 *
 * @param playerView The PlayerView the call is forwarded to
 */
internal class OpenAuthorsMenuFunction(private val playerView: PlayerView): () -> Unit {

    /**
     * Forwards the call to [PlayerView.openAuthorsMenu].
     */
    override fun invoke() {
        // The stored playerView stays reachable as long as this function object is held.
        playerView.openAuthorsMenu()
    }
}
