package net.privevo.reader.data.network

import io.a_2
import io.o_2
import net.privevo.reader.data.model.AppMetrics
import retrofit2.Call

internal interface PrivevoMetricsService {

    /**
     * Same path as PrivevoMetricsScreenService; the result type here allows a null string.
     */
    @o_2("app-metrics")
    fun postData(@a_2 body: AppMetrics?): Call<String?>?

}
