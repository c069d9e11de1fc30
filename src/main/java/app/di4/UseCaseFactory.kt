/*
 * Wraps the given media repository in a new ProgressService on each call.
 */
package app.di4

import media.source.MediaRepository
import progress.ProgressService

internal class UseCaseFactory(){
    fun createUseCase(repo: MediaRepository): ProgressService {
        return ProgressService(repo)

    }
}
