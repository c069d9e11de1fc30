package app.dimension

import app.api3.ApiCaller
import app.api3.ProgressApi
import dimensions.DimensionsProvider

/**
 * All collaborators are supplied through the constructor and held privately.
 */
class DimensionsRepository(
    private val apiClient: ProgressApi,
    private val callHandler: ApiCaller,
    private val dimensionsTransformer: DimensionPatterns
) : DimensionsProvider
