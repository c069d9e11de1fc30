/*
 * Builds a new CategoryBooksRepository over the catalog repository each time it is invoked.
 */
package net.privevo.reader

import net.privevo.reader.data.repository.CategoryBooksRepository

private val CategoryBooksRepositoryProvider: () -> CategoryBooksRepository = {
    CategoryBooksRepository(InjectorUtils.catalogRepository)
}
