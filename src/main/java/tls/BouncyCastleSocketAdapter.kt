/*
 * Adapts sockets from the Bouncy Castle JSSE provider, reading and setting ALPN protocols through
 * the BCSSLSocket parameter API. The companion exposes one shared factory. It matches a socket
 * only when BouncyCastlePlatform reports support and the socket is a BCSSLSocket, and then builds
 * a fresh adapter.
 */
package tls

import http.platform.BouncyCastlePlatform
import http.platform.Platform
import http.protocol.Protocol
import javax.net.ssl.SSLSocket
import org.bouncycastle.jsse.BCSSLSocket

internal class BouncyCastleSocketAdapter : SocketAdapter {
  override fun isSupportedSocket(sslSocket: SSLSocket): Boolean {
    return sslSocket is BCSSLSocket
  }

  override fun isSupported(): Boolean {
    return BouncyCastlePlatform.isSupported()
  }

  override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
    // The cast throws ClassCastException unless the socket is a BCSSLSocket, so callers check
    // isSupportedSocket first.
    val bcSocket = sslSocket as BCSSLSocket
    val applicationProtocol = bcSocket.applicationProtocol
    return if (applicationProtocol == null || applicationProtocol == "") null else applicationProtocol
  }

  override fun configureProtocols(sslSocket: SSLSocket, uriHost: String?,
      protocols: List<Protocol>) {
    // Sockets that are not BCSSLSocket are left untouched instead of failing.
    if (isSupportedSocket(sslSocket)) {
      val bcSocket = sslSocket as BCSSLSocket
      val parameters = bcSocket.parameters
      parameters.applicationProtocols = Platform.protocolNames(protocols).toTypedArray()
      // Writing the parameters back is what applies the new protocol list.
      bcSocket.setParameters(parameters)
    }
  }

  companion object {
    val factory: SocketAdapterFactory.Factory
      get() = FACTORY
    private val FACTORY: SocketAdapterFactory.Factory = object : SocketAdapterFactory.Factory {
      override fun matchesSocket(sslSocket: SSLSocket): Boolean {
        return BouncyCastlePlatform.isSupported() && sslSocket is BCSSLSocket
      }

      override fun create(sslSocket: SSLSocket): SocketAdapter {
        return BouncyCastleSocketAdapter()
      }
    }
  }
}
