/*
 * Creates a fresh CollectionRepository backed by the catalog repository on every invocation.
 */
package net.privevo.reader

import net.privevo.reader.data.repository.CollectionRepository

private val CollectionRepositoryProvider: () -> CollectionRepository = {
    CollectionRepository(InjectorUtils.catalogRepository)
}
