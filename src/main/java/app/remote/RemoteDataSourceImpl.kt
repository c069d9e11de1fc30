/*
 * Serves as a BannerRepository and keeps the API client, the call handler and the pagination
 * simulator in private constructor properties.
 */
package app.remote

import repository.BannerRepository
import app.api3.ApiCaller
import app.api3.PaginationSimulator
import app.api3.ProgressApi

class RemoteDataSourceImpl(
    private val apiClient: ProgressApi,
    private val callHandler: ApiCaller,
    private val paginationSimulator: PaginationSimulator
) : BannerRepository {}
