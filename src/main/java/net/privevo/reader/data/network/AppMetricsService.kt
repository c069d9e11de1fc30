/*
 * Posts app metrics and screen metrics to the metrics backend through Retrofit, using a single
 * instance per process. The constructor reads the user's token from corelibWebservice once, and
 * init builds the HTTP client and the two service proxies only when that token is present. If the
 * token was null at construction, both sendMetrics overloads do nothing, because the proxies stay
 * null and the safe calls skip the request. Requests are enqueued asynchronously and their outcome
 * is not used.
 */
package net.privevo.reader.data.network

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import java.lang.reflect.Type
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor
import net.privevo.reader.data.model.AppMetrics
import net.privevo.reader.data.model.AppMetricsScreen
import net.privevo.reader.data.model.CNCCommand
import net.privevo.reader.data.model.User
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Converter
import retrofit2.Response
import retrofit2.Retrofit
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

class AppMetricsService private constructor(private val corelibWebservice: CorelibWebservice) {
    val command = MutableLiveData<CNCCommand>()
    val handler = Handler(Looper.getMainLooper())
    var defaultHttpClient = OkHttpClient.Builder()
    /**
     * Read once at construction. Because getInstance caches the instance, a token that arrives
     * after the first call never reaches this service.
     */
    val token: String? = (corelibWebservice.user.value as User?)?.token

    companion object {
        @Volatile
        private var instance: AppMetricsService? = null

        /**
         * Double-checked locking on the companion. The argument is used only by the first
         * successful call; later calls return the cached instance and ignore the argument passed
         * in.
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
        // Returns the factory object itself. It is needed as the skip-past argument below, because
        // inside the nested converter object `this` would refer to the converter.
        fun converterFactory() = this

        override fun responseBodyConverter(
            type: Type,
            annotations: Array<out Annotation>,
            retrofit: Retrofit
        ) = object : Converter<ResponseBody, Any> {
            // Resolved by skipping past this factory, so it is the next matching factory in the
            // order added: scalars for String results, otherwise Gson.
            val nextResponseBodyConverter =
                retrofit.nextResponseBodyConverter<Any>(converterFactory(), type, annotations)

            // A zero contentLength() yields null. Any other value is passed on to the next converter.
            override fun convert(value: ResponseBody) =
                if (value.contentLength() != 0L) {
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
        if (token == null) {
            return
        }
        var logging: HttpLoggingInterceptor? = HttpLoggingInterceptor()
        logging?.setLevel(HttpLoggingInterceptor.Level.BODY)
        val mapper: Gson? = GsonBuilder().setLenient().create()

        // Replaces the placeholder builder with one that adds the token interceptor, a 30-minute
        // read timeout and connection retry.
        defaultHttpClient = OkHttpClient.Builder()
            .addInterceptor(PrivevoClientMetricsInterceptor(token))
            .readTimeout(30, TimeUnit.MINUTES)
            .retryOnConnectionFailure(true)
        val httpClient: OkHttpClient.Builder = defaultHttpClient
        // httpClient is the same builder object, so whatever this call configures is included when
        // build() runs below.
        PrivevoInterceptor.handleTrustedCertificateIssue(httpClient)

        retrofit = Retrofit.Builder()
            .baseUrl(BackendConfig.PRIVEVO_METRICS)
            .client(defaultHttpClient.build())
            .addConverterFactory(nullOnEmptyConverterFactory)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(mapper))
            .build()
        metricsService = retrofit?.create(PrivevoMetricsService::class.java)
        metricsScreenService = retrofit?.create(PrivevoMetricsScreenService::class.java)
    }

    fun sendMetrics(metrics: AppMetrics) {
        // The call is enqueued on OkHttp's threads, and both callbacks discard the result and any
        // error.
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
