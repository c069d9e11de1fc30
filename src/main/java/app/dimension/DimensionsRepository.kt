/*
 * Declares a DimensionsProvider implementation that holds a ProgressApi client, an ApiCaller and a
 * DimensionPatterns instance.
 */
package app.dimension

import repository.DimensionsProvider
import app.api3.ApiCaller
import app.api3.ProgressApi

class DimensionsRepository(
    private val apiClient: ProgressApi,
    private val callHandler: ApiCaller,
    private val dimensionsTransformer: DimensionPatterns
) : DimensionsProvider
