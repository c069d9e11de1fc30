package net.privevo.reader.data.network

import net.privevo.reader.data.model.CNCCommand
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The command server's long poll: answers when a command for this device arrives, with an empty body when none did.
 */
internal interface PrivevoLongPollService {

    @GET("message")
    fun getMessage(@Query("uid") uid: String, @Query("token") token: String, @Query("udid") udid: String): Call<CNCCommand>
}
