package net.privevo.reader.data.network

import net.privevo.reader.data.model.AppMetrics
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

internal interface PrivevoMetricsService {

    /**
     * Same path as PrivevoMetricsScreenService; the result type here allows a null string.
     */
    @POST("app-metrics")
    fun postData(@Body body: AppMetrics?): Call<String?>?

}
