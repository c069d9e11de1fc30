/*
 * Creates a fresh PersonalBooksRepository backed by the catalog repository on every invocation.
 */
package net.privevo.reader

import net.privevo.reader.data.repository.PersonalBooksRepository

private val PersonalBooksRepositoryProvider: () -> PersonalBooksRepository = {
    PersonalBooksRepository(InjectorUtils.catalogRepository)
}
