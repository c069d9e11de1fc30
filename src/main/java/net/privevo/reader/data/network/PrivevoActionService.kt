package net.privevo.reader.data.network

import net.privevo.reader.data.model.CNCAction
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Tells the command server what this device has started ("opening player", "opening reader").
 */
internal interface PrivevoActionService {

    @POST("action")
    fun postAction(@Body action: CNCAction): Call<String?>
}
