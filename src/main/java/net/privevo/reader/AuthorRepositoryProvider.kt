/*
 * Builds a new AuthorRepository from the shared catalog and settings repositories on each call.
 */
package net.privevo.reader

import net.privevo.reader.data.repository.AuthorRepository

private val AuthorRepositoryProvider: () -> AuthorRepository = {
    AuthorRepository(InjectorUtils.catalogRepository, InjectorUtils.settingsRepository)
}
