/*
 * Takes a FavoriteRepository as a constructor property; the class declares no members.
 */
package app.radio



import repository.FavoriteRepository
class RadioProgressHolder(private val radioProgramRepository: FavoriteRepository)
