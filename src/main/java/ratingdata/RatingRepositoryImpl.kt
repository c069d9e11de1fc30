package ratingdata

import app.api3.ApiCaller
import app.api3.PaginationHandlerFactory
import app.api3.PaginationRangeComposer
import app.api3.ProgressApi
import repository.RatingRepository

/**
 * A RatingRepository built from the progress API client, a call wrapper and pagination helpers.
 */
class RatingRepositoryImpl(
    private val apiClient: ProgressApi,
    private val callHandler: ApiCaller,
    private val paginationHandlerFactory: PaginationHandlerFactory,
    private val paginationRangeComposer: PaginationRangeComposer
) : RatingRepository
