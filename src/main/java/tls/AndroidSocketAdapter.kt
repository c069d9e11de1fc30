/*
 * Adapts SSL sockets through Android's SSLSockets API, which counts as available only on Android
 * at SDK level 29 or higher. configureProtocols turns on session tickets and sets the ALPN
 * application protocols. getSelectedProtocol then reads back the negotiated one.
 */
package tls

import android.annotation.SuppressLint
import android.net.ssl.SSLSockets
import android.os.Build
import http.platform.Platform
import http.protocol.Protocol
import java.io.IOException
import javax.net.ssl.SSLSocket

/**
 * Socket adapter built on the Android 10+ [SSLSockets] API.
 */
@SuppressLint("NewApi") internal class AndroidSocketAdapter : SocketAdapter {
  override fun isSupportedSocket(sslSocket: SSLSocket): Boolean {
    return SSLSockets.isSupportedSocket(sslSocket)
  }

  override fun isSupported(): Boolean {
    return isAvailable()
  }

  @SuppressLint("NewApi")
  override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
    val protocol = sslSocket.applicationProtocol
    // Both null and an empty string mean nothing was negotiated, so each maps to null.
    return if (protocol == null || protocol == "") null else protocol
  }

  @SuppressLint("NewApi")
  override fun configureProtocols(sslSocket: SSLSocket, hostname: String?,
      protocols: List<Protocol>) {
    try {
      SSLSockets.setUseSessionTickets(sslSocket, true)
      val sslParameters = sslSocket.sslParameters
      sslParameters.applicationProtocols = Platform.protocolNames(protocols).toTypedArray()
      // Setting the parameters back on the socket is what applies the new protocol list.
      sslSocket.sslParameters = sslParameters
    } catch (iae: IllegalArgumentException) {
      // An IllegalArgumentException from these calls is rethrown as IOException, so callers deal
      // with a single I/O error type.
      throw IOException("Android internal error", iae)
    }
  }

  companion object {
    fun buildIfSupported(): SocketAdapter? {
      return if (isAvailable()) AndroidSocketAdapter() else null
    }

    fun isAvailable(): Boolean {
      return Platform.isAndroid() && Build.VERSION.SDK_INT >= 29
    }
  }

}
