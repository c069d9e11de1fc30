/*
 * Implements ProgressRepository on top of the progress API, running every request through
 * ApiCaller with a DTO mapper for the response. A fetch maps the returned collection. A save
 * updates a progress that has an id and creates one that has none. When the update step yields
 * null, the save falls back to creating.
 */
package app.progress3

import app.api3.ApiCaller
import app.api3.ProgressApi
import app.mapping.DtoMappers
import progress2.ProgressRepository

internal class BeatProgressRepository(
    private val apiClient: ProgressApi,
    private val callHandler: ApiCaller
) : ProgressRepository {

    /**
     * If the collection mapper returns null, the mapper throws NoSuchElementException naming the
     * entity type and id.
     */
    override suspend fun fetchProgress(entityType: String, entityId: String): app.api.ApiResult<app.model2.Progress> =
        callHandler.performApiCall(
            mapper = { DtoMappers.progressCollectionMapper(it) ?: throw NoSuchElementException("No progress for $entityType $entityId") },
            call = { apiClient.getProgresses(entityType = entityType, entityId = entityId) }
        )

    override suspend fun saveProgress(progress: app.model2.Progress): app.api.ApiResult<app.model2.Progress> {
        // Copying the id into a local lets the null check below smart-cast it to String.
        val id = progress.id
        return if (id != null) {
            // For example, a progress with id "p1" is sent to updateProgress first, and a null
            // result there leads to createProgress.
            updateKnownProgress(progress, id) ?: postNewProgress(progress)
        } else {
            postNewProgress(progress)
        }
    }

    // --- Internal Implementation Details ---

    private suspend fun updateKnownProgress(progress: app.model2.Progress, id: String): app.api.ApiResult<app.model2.Progress>? =
        callHandler.performApiCall(
            mapper = DtoMappers.singleProgressMapper,
            call = { 
                apiClient.updateProgress(progress = DtoMappers.progressUpdateMapper(progress), progressId = id) 
            }
        )

    /**
     * The create request is built from the progress without its id, through progressCreateMapper.
     */
    private suspend fun postNewProgress(progress: app.model2.Progress): app.api.ApiResult<app.model2.Progress> =
        callHandler.performApiCall(
            mapper = DtoMappers.singleProgressMapper,
            call = { 
                apiClient.createProgress(progress = DtoMappers.progressCreateMapper(progress)) 
            }
        )
}
