/*
 * Sets the ALPN protocol list on a TLS socket through the standard SSLParameters API and reads
 * back the protocol the handshake chose. A companion flag tells whether this API is present.
 */
package platform

import javax.net.ssl.SSLSocket

class Jdk9AlpnPlatform : okhttp3.internal.platform.Platform() {

  override fun configureTlsExtensions(sslSocket: SSLSocket, hostname: String?, protocols: List<okhttp3.Protocol>) {
    val sslParameters = sslSocket.sslParameters
    val protocolNames = ArrayList<String>(protocols.size)
    for (protocol in protocols) {
      if (protocol === okhttp3.Protocol.HTTP_1_0) continue // ALPN doesn't list http/1.0

      protocolNames.add(protocol.toString())
    }

    sslParameters.applicationProtocols = protocolNames.toTypedArray()
    // The parameters obtained from the socket are a copy, so the edited object has to be set back
    // before the list takes effect.
    sslSocket.sslParameters = sslParameters
  }

  override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
    return try {
      val alpnResult = sslSocket.applicationProtocol
      // A null result and an empty string both mean no protocol was negotiated, so both map to
      // null.
      when {
        alpnResult == null -> null
        alpnResult == "" -> null
        else -> alpnResult
      }
    } catch (_: UnsupportedOperationException) {
      null
    }
  }

  companion object {
    /** Whether the runtime is Java 9+ or its SSLSocket has `getApplicationProtocol`. */
    @JvmField
    val SUPPORTS_APPLICATION_PROTOCOL = run {
      val jvmSpecVersion = System.getProperty("java.specification.version")
      // On Java 8 the property reads "1.8", so toIntOrNull gives null and the check falls back to
      // looking up the method by reflection.
      val jvmSpecVersionInt = jvmSpecVersion?.toIntOrNull()

      if (jvmSpecVersionInt != null) {
        jvmSpecVersionInt >= 9
      } else {
        try {
          SSLSocket::class.java.getMethod("getApplicationProtocol")
          true
        } catch (e: NoSuchMethodException) {
          false
        }
      }
    }
  }
}
