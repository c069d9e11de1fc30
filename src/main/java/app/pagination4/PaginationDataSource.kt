/*
 * Declares an ActorRepository implementation built from an API client, a call handler and
 * pagination helpers; it declares no members of its own.
 */
package app.pagination4

import repository.ActorRepository
import app.api3.ApiCaller
import app.api3.PaginationHandlerFactory
import app.api3.PaginationRangeComposer
import app.api3.ProgressApi

class PaginationDataSource(
    private val apiClient: ProgressApi,
    private val callHandler: ApiCaller,
    private val paginationHandlerFactory: PaginationHandlerFactory,
    private val paginationRangeComposer: PaginationRangeComposer,
) : ActorRepository
