/*
 * Sets the ALPN protocols on an SSLSocket through the Java 9 SSLParameters API and reads back the
 * protocol the handshake chose. The companion decides once, when the class initializes, whether
 * this ALPN path is available: it uses the Java specification version if that parses as an
 * integer, and otherwise checks that the accessor method exists.
 */
package unnamed

import javax.net.ssl.SSLSocket

/**
 * Platform using Java 9+ APIs.
 */
class Jdk9Platform : ri1() {
    override fun d(sslSocket: SSLSocket, hostname: String?, protocols: List<ml1>) {
        // The parameters object must be written back to the socket below, because changing it
        // alone does not change the socket.
        val sslParameters = sslSocket.sslParameters
        sslParameters.applicationProtocols = ri1.a.a(protocols).toTypedArray()
        sslSocket.sslParameters = sslParameters
    }

    override fun f(socket: SSLSocket): String? {
        return try {
            val alpnResult = socket.applicationProtocol
            // An empty string means no protocol was negotiated, so both the empty and the null
            // case are returned as null.
            if (alpnResult != null && alpnResult != "") alpnResult else null
        } catch (e: UnsupportedOperationException) {
            null
        }
    }

    companion object {
        val alpnSupported: Boolean

        init {
            alpnSupported = run {
                // For example, "11" parses to 11, which gives true. "1.8" does not parse as an
                // integer, so the method probe below decides.
                val version =
                    System.getProperty("java.specification.version")?.toIntOrNull()
                if (version != null) {
                    version >= 9
                } else {
                    // No version available: probe for the Java 9 ALPN accessor instead.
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
}
