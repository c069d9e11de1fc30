/*
 * Implements ReleaseRepository over five privately stored collaborators; the class body declares
 * nothing, so every interface member must already have a default implementation.
 */
package app.pagination2

import repository.ReleaseRepository
import app.api3.ApiCaller
import app.api3.PaginationHandlerFactory
import app.api3.PaginationRangeComposer
import app.api3.PaginationSimulator
import app.api3.ProgressApi

class PaginationRepository(
    private val apiClient: ProgressApi,
    private val callHandler: ApiCaller,
    private val paginationSimulator: PaginationSimulator,
    private val paginationHandlerFactory: PaginationHandlerFactory,
    private val paginationRangeComposer: PaginationRangeComposer
) : ReleaseRepository {

}
