/*
 * Shortens a URL through the Bitly library and publishes the result to observers as a BitlyData
 * value held in a LiveData.
 */
package net.privevo.reader.data.network

import androidx.lifecycle.MutableLiveData
import com.bitly.Bitly
import com.bitly.Error
import com.bitly.Response
import net.privevo.reader.data.model.BitlyData

class BitlyService {
    /**
     * postValue is used, so Bitly callbacks arriving on any thread update observers on the main
     * thread.
     */
    val data = MutableLiveData<BitlyData>()

    // Posts the shortened link, or the original URL if shortening fails.
    fun requestShortenUrl(finalUrl: String) {
        Bitly.shorten(finalUrl,object : Bitly.Callback {
            override fun onError(error: Error?) {
                data.postValue(BitlyData(finalUrl))
            }

            override fun onResponse(response: Response?) {
                // A null response or a missing bitlink also falls back to finalUrl.
                data.postValue(BitlyData(response?.bitlink ?: finalUrl))
            }
        })
    }
}
