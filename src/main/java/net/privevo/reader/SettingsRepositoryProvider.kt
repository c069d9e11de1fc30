/*
 * Creates a new SettingsRepository from the InjectorUtils context each time it is invoked.
 */
package net.privevo.reader

import net.privevo.reader.data.repository.SettingsRepository

private val SettingsRepositoryProvider: () -> SettingsRepository = {
    SettingsRepository(InjectorUtils.context)
}
