package net.privevo.reader.data.network

import androidx.lifecycle.MutableLiveData
import b4.a_2
import b4.b_2
import b4.d_2
import net.privevo.reader.data.model.BitlyData

class BitlyService {
    /**
     * postValue lets either callback publish from any thread.
     */
    val data = MutableLiveData<BitlyData>()

    // Posts the shortened link, or the original URL if shortening fails.
    fun requestShortenUrl(finalUrl: String) {
        a_2.e(finalUrl,object : a_2.a_3 {
            override fun onError(error: b_2?) {
                data.postValue(BitlyData(finalUrl))
            }

            override fun onResponse(response: d_2?) {
                // A null response or a null link also falls back to the original URL.
                data.postValue(BitlyData(response?.a() ?: finalUrl))
            }
        })
    }
}
