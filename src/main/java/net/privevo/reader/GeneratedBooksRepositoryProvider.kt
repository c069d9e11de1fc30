/*
 * Creates a fresh GeneratedBooksRepository backed by the catalog repository on every invocation.
 */
package net.privevo.reader

import net.privevo.reader.data.repository.GeneratedBooksRepository

private val GeneratedBooksRepositoryProvider: () -> GeneratedBooksRepository = {
    GeneratedBooksRepository(InjectorUtils.catalogRepository)
}
