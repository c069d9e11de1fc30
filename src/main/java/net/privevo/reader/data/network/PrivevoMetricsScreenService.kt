package net.privevo.reader.data.network

import net.privevo.reader.data.model.AppMetricsScreen
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

internal interface PrivevoMetricsScreenService {

    /**
     * Same path as PrivevoMetricsService; only the body type differs.
     */
    @POST("app-metrics")
    fun postData(@Body body: AppMetricsScreen?): Call<String>?
}
