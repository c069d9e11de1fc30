/*
 * Declares a CatalogRepository implementation with no body of its own: the API client, call
 * handler, pagination handler factory and range composer are only kept as private constructor
 * properties.
 */
package app.pagination

import repository.CatalogRepository
import app.api3.ApiCaller
import app.api3.PaginationHandlerFactory
import app.api3.PaginationRangeComposer
import app.api3.ProgressApi

class PaginationRepository(
    private val apiClient: ProgressApi,
    private val callHandler: ApiCaller,
    private val paginationHandlerFactory: PaginationHandlerFactory,
    private val paginationRangeComposer: PaginationRangeComposer
) : CatalogRepository
