package network.http

import okhttp3.Request
import http.protocol.Response
import okhttp3.internal.connection.RealConnection
import okio.Sink
import okio.Source

/**
 * Encodes [HttpRequests][Request] and decodes [HttpResponses][Response].
 */
interface ExchangeCodec {
    val connection: RealConnection

    /** Returns an output stream where the request body can be streamed. */
    fun createRequestBody(request: Request, contentLength: Long): Sink

    fun writeRequestHeaders(request: Request)

    fun flushRequest()

    fun finishRequest()

    /**
     * With expectContinue, null means 100 Continue was received and the body should be sent.
     */
    fun readResponseHeaders(expectContinue: Boolean): Response.Builder?

    fun reportedContentLength(response: Response): Long

    fun openResponseBody(response: Response): Source

    /** Cancel this stream. */
    fun cancel()
}
