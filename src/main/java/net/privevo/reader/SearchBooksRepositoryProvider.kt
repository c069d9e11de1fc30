/*
 * Creates a fresh SearchBooksRepository backed by the catalog repository on every invocation.
 */
package net.privevo.reader

import net.privevo.reader.data.repository.SearchBooksRepository

private val SearchBooksRepositoryProvider: () -> SearchBooksRepository = {
    SearchBooksRepository(InjectorUtils.catalogRepository)
}
