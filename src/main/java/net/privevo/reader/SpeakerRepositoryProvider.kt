/*
 * Builds a new SpeakerRepository from the shared catalog and settings repositories on each call.
 */
package net.privevo.reader

import net.privevo.reader.data.repository.SpeakerRepository

private val SpeakerRepositoryProvider: () -> SpeakerRepository = {
    SpeakerRepository(InjectorUtils.catalogRepository, InjectorUtils.settingsRepository)
}
