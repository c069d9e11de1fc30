/*
 * Keeps one long-poll request to the command endpoint open while the user is a subscriber, online,
 * and has an id, a token and a udid, and publishes each received CNCCommand through the command
 * LiveData. Changes to CorelibWebservice's offline flag or user run handlePolling, which either
 * starts poll or stops polling. poll calls itself again after each 200 response; after failures
 * and other codes it schedules a retry on the main-thread handler. startListening and startReading
 * post an action to a separate service and then re-evaluate polling. restartPolling rebuilds
 * Retrofit first.
 */
package net.privevo.reader.data.network

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Converter
import retrofit2.Response
import retrofit2.Retrofit
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor
import net.privevo.core.bridge.UserAccount
import net.privevo.reader.data.model.CNCAction
import net.privevo.reader.data.model.CNCCommand
import java.lang.reflect.Type
import java.util.concurrent.TimeUnit
import com.google.gson.GsonBuilder
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * Instances come only from getInstance. The constructor adds observeForever observers that are
 * never removed, so the service keeps reacting to webservice changes.
 */
class CommandService private constructor(private val corelibWebservice: CorelibWebservice) {

    /**
     * Set by stopPolling and cleared at the start of every poll call. A failure callback schedules
     * a retry only while it is false.
     */
    var pollingStopped: Boolean = false
    var retrofit: Retrofit? = null

    /**
     * Written with postValue from Retrofit callbacks, so observers get the value on the main
     * thread. If several commands arrive before dispatch, observers may see only the latest.
     */
    val command = MutableLiveData<CNCCommand>()

    /**
     * The in-flight getMessage call, kept so it can be cancelled. A cancelled call reaches
     * onFailure with isCanceled set and returns without a retry.
     */
    private var activeLongPollCall: Call<CNCCommand>? = null
    /**
     * Credentials of the poll in flight. Both callbacks reset it to null, so the follow-up poll
     * with the same credentials is not rejected as a duplicate.
     */
    private var activePoll: ActivePoll? = null

    private var actionService: PrivevoActionService? = null
    private var longPollService: PrivevoLongPollService? = null

    val handler = Handler(Looper.getMainLooper())

    var defaultHttpClient: OkHttpClient.Builder = OkHttpClient.Builder()

    // returns null for empty response bodies instead of handing them to the next converter
    private val nullOnEmptyConverterFactory = object : Converter.Factory() {
        fun converterFactory() = this

        override fun responseBodyConverter(type: Type, annotations: Array<out Annotation>, retrofit: Retrofit) =
            object : Converter<ResponseBody, Any?> {
                // Passing this factory as the skip point makes Retrofit continue with the
                // factories after it in the list.
                val nextResponseBodyConverter =
                    retrofit.nextResponseBodyConverter<Any?>(converterFactory(), type, annotations)

                override fun convert(value: ResponseBody) =
                    when (value.contentLength()) {
                        0L -> null
                        else -> nextResponseBodyConverter.convert(value)
                    }
            }
    }

    /**
     * Retrofit must exist before the two init*Session calls, because both create their services
     * from it. observeForever calls handlePolling right away for any LiveData that already holds a
     * value.
     */
    init {
        clearPollingSession()

        initRetrofit()
        initActionSession()
        initPollingSession()

        corelibWebservice.isOfflineMode.observeForever {
            handlePolling()
        }
        corelibWebservice.user.observeForever {
            handlePolling()
        }
    }

    private fun clearPollingSession() {
        activeLongPollCall = null
        longPollService = null
        activePoll = null
    }

    private fun handlePolling() {
        // A non-subscriber returns here without stopping a poll that is already running.
        if (!UserAccount.isSubscriber())
            return

        val uid = corelibWebservice.user.value?.id
        val token = corelibWebservice.user.value?.token

        // An offline flag that has not been set yet (null) also leads to stopPolling.
        if (corelibWebservice.isOfflineMode.value == false && uid != null && token != null)
            poll(
                uid,
                token,
                udid = corelibWebservice.udid.value ?: ""
            )
        else
            stopPolling()
    }

    private fun initActionSession() {
        actionService = null
        actionService = retrofit?.create(PrivevoActionService::class.java)
    }

    private fun initPollingSession() {
        longPollService = retrofit?.create(PrivevoLongPollService::class.java)
    }

    private fun initRetrofit() {
        defaultHttpClient = OkHttpClient.Builder()
        // A 30-minute read timeout keeps the client waiting on a long-poll response that the
        // server holds open. OkHttp's default would fail after 10 seconds.
        defaultHttpClient.readTimeout(30L, TimeUnit.MINUTES).retryOnConnectionFailure(true)

        val httpLoggingInterceptor = HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY)
        // It runs on the builder before build() is called below, so whatever it configures is part
        // of the client.
        PrivevoInterceptor.handleTrustedCertificateIssue(defaultHttpClient)

        retrofit = null
        retrofit = Retrofit.Builder().baseUrl(BackendConfig.PRIVEVO_CNC)
            .client(defaultHttpClient.build())
            .addConverterFactory(nullOnEmptyConverterFactory)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create())).build()
    }

    private fun poll(uid: String, token: String, udid: String) {
        // Cleared even when the guards below return early.
        pollingStopped = false
        if (uid.isEmpty() || token.isEmpty() || udid.isEmpty()) {
            return
        }

        // a new poll is only started when the credentials differ from the active one
        if (activePoll?.uid == uid && activePoll?.token == token && activePoll?.udid == udid) {
            return
        }

        // The older call is cancelled first. Its onFailure sees isCanceled and does not schedule a
        // retry.
        activeLongPollCall?.cancel()
        clearPollingSession()
        // A fresh service is created from the current retrofit, which matters after restartPolling
        // has rebuilt it.
        initPollingSession()

        activePoll = ActivePoll(uid, token, udid)

        val longPollCall = longPollService?.getMessage(uid, token, udid)
        activeLongPollCall = longPollCall
        longPollCall?.enqueue(object : Callback<CNCCommand> {
            override fun onFailure(call: Call<CNCCommand>, t: Throwable) {
                t.printStackTrace()

                if (call.isCanceled) {
                    return
                }

                // Clearing activePoll lets the delayed poll, which uses the same credentials, pass
                // the duplicate check.
                activePoll = null

                if (!pollingStopped) {
                    pollDelayed(
                        uid,
                        token,
                        udid
                    )
                }
            }

            override fun onResponse(call: Call<CNCCommand>, response: Response<CNCCommand>) {
                activePoll = null

                // Only a 200 loops straight back into poll. An empty body becomes null through
                // nullOnEmptyConverterFactory, and nothing is posted.
                if (response.code() == 200) {
                    val commandResponse: CNCCommand? = response.body()

                    commandResponse?.let {
                        command.postValue(it)
                    }

                    poll(
                        uid,
                        token,
                        udid
                    )
                } else {
                    // Any other HTTP code waits POLL_FAIL_RETRY_DELAY (5000 ms) before polling
                    // again.
                    pollDelayed(
                        uid,
                        token,
                        udid
                    )
                }
            }
        })
    }

    private fun pollDelayed(uid: String, token: String, udid: String) {
        // Retries go through handler, so stopPolling's removeCallbacksAndMessages(null) can drop
        // the ones still pending.
        handler.postDelayed({
            poll(uid, token, udid)
        }, POLL_FAIL_RETRY_DELAY)
    }

    /**
     * Retrofit is rebuilt here. The services pick it up when initPollingSession or
     * initActionSession next runs, and polling is then re-evaluated with the current credentials.
     */
    fun restartPolling() {
        // The call is cancelled and activePoll cleared first. Otherwise handlePolling's poll would
        // match the old credentials and return without using the new Retrofit.
        activeLongPollCall?.cancel()
        clearPollingSession()
        initRetrofit()
        handlePolling()
    }

    /**
     * Posts the start-listening action. handlePolling runs on any HTTP response, whatever its
     * code. A transport failure is ignored.
     */
    fun startListening(uid: String, token: String, udid: String) {
        val listeningCNCAction = CNCAction(
            uid,
            token,
            udid,
            COMMAND_START_LISTENING
        )

        // Recreated on each call so that the action service is built from the latest Retrofit.
        initActionSession()
        val response = actionService?.postAction(listeningCNCAction)

        response?.enqueue(object : Callback<String?> {
            override fun onResponse(call: Call<String?>, response: Response<String?>) {
                handlePolling()
            }

            override fun onFailure(call: Call<String?>, t: Throwable) {

            }
        })
    }


    /**
     * Same flow as startListening, with the start-reading command.
     */
    fun startReading(uid: String, token: String, udid: String) {
        val listeningCNCAction = CNCAction(
            uid,
            token,
            udid,
            COMMAND_START_READING
        )

        initActionSession()
        val response = actionService?.postAction(listeningCNCAction)

        response?.enqueue(object : Callback<String?> {
            override fun onResponse(call: Call<String?>, response: Response<String?>) {
                handlePolling()
            }

            override fun onFailure(call: Call<String?>, t: Throwable) {

            }
        })
    }

    fun stopPolling() {
        // The flag stops retries from callbacks that are still running. Removing handler messages
        // drops queued retries, and cancel aborts the in-flight request.
        pollingStopped = true
        handler.removeCallbacksAndMessages(null)
        activeLongPollCall?.cancel()
        clearPollingSession()
    }


    companion object {
        /**
         * Milliseconds, as Handler.postDelayed expects.
         */
        const val POLL_FAIL_RETRY_DELAY: Long = 5000
        private const val COMMAND_START_LISTENING = "opening player"
        private const val COMMAND_START_READING = "opening reader"
        private const val COMMAND_STOP_LISTENING = "stop listening"
        private const val COMMAND_STOP_READING = "stop reading"

        /**
         * True only when the command's list is non-empty and contains the stop-listening string. A
         * null command, message or list gives false.
         */
        fun shouldStopListening(command: CNCCommand?) =
            command?.message?.commands?.isNotEmpty() == true && command.message.commands.contains(COMMAND_STOP_LISTENING)

        fun shouldStopReading(command: CNCCommand?) =
            command?.message?.commands?.isNotEmpty() == true && command.message.commands.contains(COMMAND_STOP_READING)

        @Volatile
        private var instance: CommandService? = null

        /**
         * Double-checked creation. Once the instance exists, the corelibWebservice passed on later
         * calls is ignored.
         */
        fun getInstance(corelibWebservice: CorelibWebservice) =
            instance ?: synchronized(this) {
                instance ?: CommandService(corelibWebservice).also { instance = it }
            }
    }
}
