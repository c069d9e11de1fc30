package client

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * Fetches a file to download by its absolute URL, from the given byte on when range is set
 * ("bytes=<n>-"), as a stream.
 */
interface DownloadClient {
    @Streaming
    @GET
    suspend fun download(@Url url: String, @Header("Range") range: String? = null): Response<ResponseBody>
}
