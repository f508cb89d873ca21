/*
 * Builds the verified certificate chain for a host using Android's X509TrustManagerExtensions.
 * OkHttp uses the result, for example to check certificate pins. Trust failures surface as
 * SSLPeerUnverifiedException.
 */
package app.net.tls

import android.net.http.X509TrustManagerExtensions
import java.security.cert.Certificate
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.X509TrustManager
import okhttp3.internal.tls.CertificateChainCleaner

internal class AndroidCertificateChainCleaner(
  private val trustManager: X509TrustManager,
  private val x509TrustManagerExtensions: X509TrustManagerExtensions
) : CertificateChainCleaner() {
  @Throws(SSLPeerUnverifiedException::class)
  override fun clean(
    chain: List<Certificate>,
    hostname: String
  ): List<Certificate> {
    // Every certificate in the chain must be an X509Certificate. Otherwise the cast fails when the
    // array is built.
    val certificates = (chain as List<X509Certificate>).toTypedArray()
    return try {
      // Checks the chain against the trust manager with the hostname. It returns the chain the
      // platform built, which can differ from the one the peer sent.
      x509TrustManagerExtensions.checkServerTrusted(certificates, "RSA", hostname)
    } catch (eIn: CertificateException) {
      val eOut = SSLPeerUnverifiedException(eIn.message)
      eOut.initCause(eIn)
      throw eOut
    }
  }

  /**
   * Two cleaners are equal only when they wrap the same trust manager instance, and hashCode uses
   * that same identity so the two stay consistent.
   */
  override fun equals(other: Any?): Boolean {
    return other is AndroidCertificateChainCleaner && other.trustManager === trustManager
  }

  override fun hashCode(): Int {
    return System.identityHashCode(trustManager)
  }

  companion object {
    fun buildIfSupported(trustManager: X509TrustManager): AndroidCertificateChainCleaner? {
      // The extensions constructor throws IllegalArgumentException for trust managers it cannot
      // work with. In that case null is returned and no cleaner is built.
      val extensions = try {
        X509TrustManagerExtensions(trustManager)
      } catch (e: IllegalArgumentException) {
        null
      }
      return if (extensions != null) AndroidCertificateChainCleaner(trustManager, extensions) else null
    }
  }
}
