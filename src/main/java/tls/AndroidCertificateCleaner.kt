/*
 * Cleans a server certificate chain by handing it to Android's X509TrustManagerExtensions, which
 * checks it for the hostname and returns the chain it built. A CertificateException from that
 * check surfaces as SSLPeerUnverifiedException. The companion's create returns null when the
 * extensions reject the trust manager, and equality and hashing both follow the trust manager's
 * identity.
 */
package tls

import android.net.http.X509TrustManagerExtensions
import http.tls.CertificateChainCleaner
import java.security.cert.Certificate
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.X509TrustManager

/**
 * A [CertificateChainCleaner] which delegates to Android APIs to clean certificate chains.
 */
internal class AndroidCertificateCleaner(private val trustManager: X509TrustManager,
    private val x509TrustManagerExtensions: X509TrustManagerExtensions) : CertificateChainCleaner() {
  override fun cleanChain(chain: List<Certificate>, hostname: String): List<Certificate> {
    // The cast treats every certificate as an X509Certificate, and toTypedArray gives the array
    // form the Android API takes.
    @Suppress("UNCHECKED_CAST")
    val certificates = (chain as List<X509Certificate>).toTypedArray()
    try {
      return x509TrustManagerExtensions.checkServerTrusted(certificates, "RSA", hostname)
    } catch (ce: CertificateException) {
      // Callers see an SSL peer verification error, with the original exception kept as its cause.
      val ssle = SSLPeerUnverifiedException(ce.message)
      ssle.initCause(ce)
      throw ssle
    }
  }

  override fun equals(other: Any?) = other is AndroidCertificateCleaner &&
      other.trustManager === trustManager

  override fun hashCode() = System.identityHashCode(trustManager)

  companion object {
    fun create(trustManager: X509TrustManager): AndroidCertificateCleaner? {
      try {
        val extensions = X509TrustManagerExtensions(trustManager)
        return AndroidCertificateCleaner(trustManager, extensions)
      } catch (_: IllegalArgumentException) {
        return null
      }
    }
  }
}
