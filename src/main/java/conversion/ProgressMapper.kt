package conversion

import app.api.ApiResult
import app.model2.Progress

object ProgressMapper {
    /** The fetched progress, or null when the fetch failed. */
    fun toProgress(result: ApiResult<Progress>): Progress? = (result as? ApiResult.Success)?.data
}
