/*
 * Creates a fresh ThemeRepository backed by the catalog repository on every invocation.
 */
package net.privevo.reader

import net.privevo.reader.data.repository.ThemeRepository

private val ThemeRepositoryProvider: () -> ThemeRepository = {
    ThemeRepository(InjectorUtils.catalogRepository)
}
