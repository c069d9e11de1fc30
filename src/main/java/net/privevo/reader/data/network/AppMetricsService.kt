package net.privevo.reader.data.network

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import ho.k_2
import java.lang.reflect.Type
import java.util.concurrent.TimeUnit
import http.protocol.e0_2
import http.protocol.z_2
import net.privevo.reader.data.model.AppMetrics
import net.privevo.reader.data.model.AppMetricsScreen
import net.privevo.reader.data.model.CNCCommand
import net.privevo.reader.data.model.User
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Converter
import retrofit2.Response
import retrofit2.Retrofit
import xa.e_2
import xa.f_2
import zn.a_2

class AppMetricsService private constructor(private val corelibWebservice: CorelibWebservice) {
    val command = MutableLiveData<CNCCommand>()
    val handler = Handler(Looper.getMainLooper())
    var defaultHttpClient = z_2.a_2()
    val token: String? = (corelibWebservice.user.value as User?)?.token

    companion object {
        @Volatile
        private var instance: AppMetricsService? = null

        /**
         * Double-checked locking: the first call creates the only instance, and later calls return
         * it and ignore their argument.
         */
        fun getInstance(corelibWebservice: CorelibWebservice): AppMetricsService =
            instance ?: synchronized(this) {
                instance ?: AppMetricsService(corelibWebservice)
                    .also { instance = it }
            }
    }

    var retrofit: Retrofit? = null
    private var metricsService: PrivevoMetricsService? = null
    private var metricsScreenService: PrivevoMetricsScreenService? = null

    // Returns null for empty response bodies instead of handing them to the next converter
    private val nullOnEmptyConverterFactory = object : Converter.Factory() {
        fun converterFactory() = this

        override fun responseBodyConverter(
            type: Type,
            annotations: Array<out Annotation>,
            retrofit: Retrofit
        ) = object : Converter<e0_2, Any> {
            // Passing this factory as the one to skip makes Retrofit return the next matching
            // converter, never this one again.
            val nextResponseBodyConverter =
                retrofit.nextResponseBodyConverter<Any>(converterFactory(), type, annotations)

            // A zero from e() yields null. Any other value is passed on to the next converter.
            override fun convert(value: e0_2) =
                if (value.e() != 0L) {
                    nextResponseBodyConverter.convert(value)
                } else {
                    null
                }
        }
    }

    init {
        initRetrofit()
    }

    private fun initRetrofit() {
        // The token is read once at construction. If it is null, retrofit and both services stay
        // null, so both sendMetrics overloads do nothing.
        if (token == null) {
            return
        }
        var logging: a_2? = a_2()
        logging?.b(a_2.a_3.BODY)
        val mapper: e_2? = f_2().c().b()

        defaultHttpClient = z_2.a_2()
            .a(PrivevoClientMetricsInterceptor(token))
            .L(30, TimeUnit.MINUTES)
            .M(true)
        val httpClient: z_2.a_2 = defaultHttpClient
        PrivevoInterceptor.handleTrustedCertificateIssue(httpClient)

        // Retrofit tries converter factories in the order they are added, so the null-on-empty
        // factory must come first.
        retrofit = Retrofit.Builder()
            .baseUrl(BackendConfig.PRIVEVO_METRICS)
            .client(defaultHttpClient.d())
            .addConverterFactory(nullOnEmptyConverterFactory)
            .addConverterFactory(k_2.a())
            .addConverterFactory(fo.a_2.a(mapper))
            .build()
        metricsService = retrofit?.create(PrivevoMetricsService::class.java)
        metricsScreenService = retrofit?.create(PrivevoMetricsScreenService::class.java)
    }

    fun sendMetrics(metrics: AppMetrics) {
        // Fire-and-forget: neither the response nor a failure is reported to the caller.
        metricsService?.postData(metrics)?.enqueue(object : Callback<String?> {
            override fun onFailure(call: Call<String?>, t: Throwable) {
            }

            override fun onResponse(call: Call<String?>, response: Response<String?>) {
            }

        })
    }

    fun sendMetrics(metrics: AppMetricsScreen) {
        metricsScreenService?.postData(metrics)?.enqueue(object : Callback<String?> {
            override fun onFailure(call: Call<String?>, t: Throwable) {
            }

            override fun onResponse(call: Call<String?>, response: Response<String?>) {
            }

        })
    }
}
