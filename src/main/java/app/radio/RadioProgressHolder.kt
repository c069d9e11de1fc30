package app.radio

import app.favorites.FavoriteRepository

/**
 * Declares no body; the injected repository is its only state.
 */
class RadioProgressHolder(private val radioProgramRepository: FavoriteRepository)
