package app.player

object PlayerDimens {
    /** Edge, in pixels, of the cover shown with the playing item. */
    const val COVER_SIZE = 512
}
