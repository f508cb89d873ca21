/*
 * Lets OkHttp configure TLS on Android 10 (API 29) and later through the platform SSLSockets API.
 * Callers first check isSupported or use buildIfSupported. OkHttp then asks matchesSocket whether
 * a socket applies, calls configureTlsExtensions before the handshake, and reads the negotiated
 * ALPN protocol afterward.
 */
package app.net.tls

import android.annotation.SuppressLint
import android.net.ssl.SSLSockets
import android.os.Build
import java.io.IOException
import javax.net.ssl.SSLSocket
import okhttp3.Protocol
import okhttp3.internal.platform.Platform
import okhttp3.internal.platform.android.SocketAdapter

/**
 * The NewApi lint is silenced because instances are only created when isSupported confirms API 29
 * or higher.
 */
@SuppressLint("NewApi")
class Android29SocketAdapter : SocketAdapter {
  override fun matchesSocket(sslSocket: SSLSocket): Boolean {
    return SSLSockets.isSupportedSocket(sslSocket)
  }

  override fun isSupported(): Boolean {
    return isSupported
  }

  @SuppressLint("NewApi")
  override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
    val protocol = sslSocket.applicationProtocol
    // SSLSocket reports null before the handshake and an empty string when no protocol was
    // negotiated, and both cases become null here.
    return if (protocol != null && protocol != "") protocol else null
  }

  @SuppressLint("NewApi")
  override fun configureTlsExtensions(
    sslSocket: SSLSocket,
    hostname: String?,
    protocols: List<Protocol>
  ) {
    try {
      SSLSockets.setUseSessionTickets(
        sslSocket,
        true
      )
      val sslParameters = sslSocket.sslParameters
      // Converts OkHttp's Protocol list to ALPN name strings. Writing the parameters back is
      // required because changes to the copy returned by sslParameters are not applied on their
      // own.
      val protocolIDs = Platform.alpnProtocolNames(protocols)
      sslParameters.applicationProtocols = protocolIDs.toTypedArray()
      sslSocket.sslParameters = sslParameters
    } catch (iae: IllegalArgumentException) {
      // Platform argument errors are rethrown as IOException so OkHttp handles them like other
      // connection failures.
      throw IOException("Android internal error", iae)
    }
  }

  companion object {
    fun buildIfSupported(): SocketAdapter? {
      return if (isSupported) Android29SocketAdapter() else null
    }

    val isSupported: Boolean
      get() = Platform.isAndroid && Build.VERSION.SDK_INT >= 29
  }
}
