/*
 * Creates a fresh SimilarBooksRepository backed by the catalog repository on every invocation.
 */
package net.privevo.reader

import net.privevo.reader.data.repository.SimilarBooksRepository

private val SimilarBooksRepositoryProvider: () -> SimilarBooksRepository = {
    SimilarBooksRepository(InjectorUtils.catalogRepository)
}
