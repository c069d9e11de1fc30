/*
 * Implements TrackRepository on top of five injected app.api3 collaborators: a progress api, an
 * api caller, a pagination simulator, a handler factory and a range composer.
 */
package app.pagination3

import repository.TrackRepository
import app.api3.ApiCaller
import app.api3.PaginationHandlerFactory
import app.api3.PaginationRangeComposer
import app.api3.PaginationSimulator
import app.api3.ProgressApi

class PaginationService(
    private val apiClient: ProgressApi,
    private val callHandler: ApiCaller,
    private val paginationSimulator: PaginationSimulator,
    private val paginationHandlerFactory: PaginationHandlerFactory,
    private val paginationRangeComposer: PaginationRangeComposer
) : TrackRepository {
}
