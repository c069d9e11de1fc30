/*
 * Declares ApiRequestHandler as a FavoriteRepository built on a ProgressApi client and an
 * ApiCaller.
 */
package app.api2

import repository.FavoriteRepository
import app.api3.ApiCaller
import app.api3.ProgressApi

class ApiRequestHandler(
    private val apiClient: ProgressApi,
    private val callHandler: ApiCaller
) : FavoriteRepository
