/*
 * Creates a fresh ReviewsRepository backed by the catalog repository on every invocation.
 */
package net.privevo.reader

import net.privevo.reader.data.repository.ReviewsRepository

private val ReviewsRepositoryProvider: () -> ReviewsRepository = {
    ReviewsRepository(InjectorUtils.catalogRepository)
}
