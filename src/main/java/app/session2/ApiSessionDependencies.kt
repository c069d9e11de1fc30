package app.session2

import repository.MigrationRepository
import app.api3.ApiCaller
import app.api3.PaginationHandlerFactory
import app.api3.PaginationRangeComposer
import app.api3.ProgressApi
import app.network.auth.MigrationErrorHandler
import holder.ValueHolderProvider

/**
 * [MigrationRepository] built on the session store and the API helpers.
 */
class ApiSessionDependencies(
    private val sessionStore: ValueHolderProvider,
    private val apiClient: ProgressApi,
    private val callHandler: ApiCaller,
    private val paginationHandlerFactory: PaginationHandlerFactory,
    private val paginationRangeComposer: PaginationRangeComposer,
    private val migrationApiErrorHandler: MigrationErrorHandler
) : MigrationRepository
