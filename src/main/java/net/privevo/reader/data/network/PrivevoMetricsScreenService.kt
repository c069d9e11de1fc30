package net.privevo.reader.data.network

import io.a_2
import io.o_2
import net.privevo.reader.data.model.AppMetricsScreen
import retrofit2.Call

internal interface PrivevoMetricsScreenService {

    /**
     * Same path as PrivevoMetricsService; only the body type differs.
     */
    @o_2("app-metrics")
    fun postData(@a_2 body: AppMetricsScreen?): Call<String>?
}
