/*
 * CommentRepository that holds an API client, a call handler, a pagination handler factory and a
 * range composer, but declares no members of its own.
 */
package paging

import repository.CommentRepository
import app.api3.ApiCaller
import app.api3.PaginationHandlerFactory
import app.api3.PaginationRangeComposer
import app.api3.ProgressApi

class PagedApiService(
    private val apiClient: ProgressApi,
    private val callHandler: ApiCaller,
    private val paginationHandlerFactory: PaginationHandlerFactory,
    private val paginationRangeComposer: PaginationRangeComposer
): CommentRepository {
}
