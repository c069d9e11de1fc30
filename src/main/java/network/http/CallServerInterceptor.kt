/*
 * Last step of the interceptor chain. It writes the request headers and body through the chain's
 * exchange, then reads the response headers and attaches a response body. A send error is held
 * back when the exchange has recorded a failure, so a response the server may already have sent
 * can still be read. If that read also fails, the send error is thrown with the read error
 * suppressed. Connection reuse stops on "Connection: close" or on an unmet 100-continue.
 */
package network.http

import java.io.IOException
import java.net.HttpURLConnection
import java.net.ProtocolException
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.EMPTY_RESPONSE
import okhttp3.internal.http2.ConnectionShutdownException
import okio.buffer

/** Makes a network call to the server. */
class CallServerInterceptor(private val forWebSocket: Boolean) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // Requires a RealInterceptorChain that carries an exchange. Any other chain fails the
        // cast, and a missing exchange throws.
        val realChain = chain as RealInterceptorChain
        val exchange = realChain.exchange()!!
        val request = realChain.request()

        val requestBody = request.body
        // Taken before any header is written and stamped on every response built below.
        val sentRequestMillis = System.currentTimeMillis()

        // Keeps responseHeadersStart from being signalled more than once, whether the 100-continue
        // path or a later header read gets there first.
        var invokeStartEvent = true
        var responseBuilder: Response.Builder? = null
        var sendRequestException: IOException? = null
        try {
            exchange.writeRequestHeaders(request)

            if (HttpMethod.permitsRequestBody(request.method) && requestBody != null) {
                // If there's a "Expect: 100-continue" header on the request, wait for a "HTTP/1.1 100
                // Continue" response before transmitting the request body. If we don't get that, return
                // the response, skipping the request body.
                if ("100-continue".equals(request.header("Expect"), ignoreCase = true)) {
                    exchange.flushRequest()
                    responseBuilder = exchange.readResponseHeaders(true)
                    exchange.responseHeadersStart()
                    invokeStartEvent = false
                }
                if (responseBuilder == null) {
                    if (requestBody.isDuplex()) {
                        // Prepare a duplex body so that the application can send a request body later.
                        exchange.flushRequest()
                        val bufferedRequestBody = exchange.createRequestBody(request, true).buffer()
                        requestBody.writeTo(bufferedRequestBody)
                    } else {
                        // Write the request body if the "Expect: 100-continue" expectation was met.
                        val bufferedRequestBody = exchange.createRequestBody(request, false).buffer()
                        requestBody.writeTo(bufferedRequestBody)
                        // Closing the sink ends a non-duplex body; a duplex body stays open so the
                        // application can keep writing.
                        bufferedRequestBody.close()
                    }
                } else {
                    exchange.noRequestBody()
                    if (!exchange.connection.isMultiplexed) {
                        // If the "Expect: 100-continue" expectation wasn't met, prevent the HTTP/1
                        // connection from being reused.
                        exchange.noNewExchangesOnConnection()
                    }
                }
            } else {
                exchange.noRequestBody()
            }

            // A duplex body leaves the request open for later writes, so only other requests are
            // finished here.
            if (requestBody == null || !requestBody.isDuplex()) {
                exchange.finishRequest()
            }
        } catch (e: IOException) {
            sendRequestException = e
        }

        // A shut-down connection, or a send error the exchange has not recorded as a failure, ends
        // the call here. Only recorded failures go on to read the response.
        if (sendRequestException != null) {
            if (sendRequestException is ConnectionShutdownException) {
                throw sendRequestException
            }
            if (!exchange.hasFailure) {
                throw sendRequestException
            }
        }

        try {
            // Reuses the builder from the 100-continue read if there is one; otherwise reads the
            // headers now, and a null result throws.
            val finalResponseBuilder = responseBuilder ?: exchange.readResponseHeaders(false)!!.also {
                if (invokeStartEvent) {
                    exchange.responseHeadersStart()
                    invokeStartEvent = false
                }
            }
            var response = finalResponseBuilder
                    .request(request)
                    .handshake(exchange.connection.handshake())
                    .sentRequestAtMillis(sentRequestMillis)
                    .receivedResponseAtMillis(System.currentTimeMillis())
                    .build()
            var code = response.code

            // Codes 100 and 102–199 are provisional, so the next header block is read once and
            // replaces this response. Code 101 is left for the upgrade check below.
            if (isInformational(code)) {
                responseBuilder = exchange.readResponseHeaders(false)!!.also {
                    if (invokeStartEvent) {
                        exchange.responseHeadersStart()
                    }
                }

                response = responseBuilder
                        .request(request)
                        .handshake(exchange.connection.handshake())
                        .sentRequestAtMillis(sentRequestMillis)
                        .receivedResponseAtMillis(System.currentTimeMillis())
                        .build()

                code = response.code
            }

            exchange.responseHeadersEnd(response)

            // A 101 upgrade on a WebSocket call gets EMPTY_RESPONSE instead of a body opened from
            // the exchange.
            val finalResponse: Response = if (forWebSocket && code == 101) {
                response.newBuilder()
                    .body(EMPTY_RESPONSE)
                    .build()
            } else {
                response.newBuilder()
                    .body(exchange.openResponseBody(response))
                    .build()
            }

            // "Connection: close" on either the request or the response stops the connection from
            // taking new exchanges after this one.
            if ("close".equals(finalResponse.request.header("Connection"), ignoreCase = true) ||
                    "close".equals(finalResponse.header("Connection"), ignoreCase = true)) {
                exchange.noNewExchangesOnConnection()
            }
            // A 204 or 205 response must not carry a body. A null body or an unknown length counts
            // as -1 and passes, and so does 0, but a length of 10 throws.
            if ((code == HttpURLConnection.HTTP_NO_CONTENT || code == HttpURLConnection.HTTP_RESET)
                    && (finalResponse.body?.contentLength() ?: -1L) > 0L) {
                throw ProtocolException(
                        "HTTP " + code + " had non-zero Content-Length: " + finalResponse.body?.contentLength())
            }

            return finalResponse
        } catch (e: IOException) {
            // If sending had also failed, the send error is thrown and the read error is attached
            // to it as suppressed.
            if (sendRequestException != null) {
                sendRequestException.addSuppressed(e)
                throw sendRequestException
            }
            throw e
        }
    }

    /**
     * For example, 100 and 150 count as informational, while 101 and 200 do not.
     */
    private fun isInformational(code: Int): Boolean {
        return code == 100 || code in 102 until 200
    }
}
