/*
 * Creates SSL sockets through a delegate factory taken from a TLS SSLContext that is initialised
 * with the caller's trust managers. Every createSocket overload forwards its arguments to the
 * delegate. It then passes the new socket through enableSupportedProtocols, which narrows the
 * enabled protocols before the socket is handed back. Cipher-suite queries go straight to the
 * delegate. The delegate is fixed in init, so construction fails with the declared exceptions
 * rather than producing a factory without one.
 */
package com.telnezo.jp.data.network

import java.io.IOException
import java.net.InetAddress
import java.net.Socket
import java.net.UnknownHostException
import java.security.KeyManagementException
import java.security.NoSuchAlgorithmException
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager

class TLSSocketFactory @Throws(KeyManagementException::class, NoSuchAlgorithmException::class) constructor(
    trustManager: Array<TrustManager>
) : SSLSocketFactory() {
    private val delegate: SSLSocketFactory

    init {
        val context = SSLContext.getInstance("TLS")
        // Null key managers and a null random source leave those choices to the provider's
        // defaults; only the trust decision comes from the caller.
        context.init(null, trustManager, null)
        delegate = context.socketFactory
    }

    // Turns on every TLS protocol the socket supports, not only the default ones
    private fun enableSupportedProtocols(socket: Socket?): Socket? {
        // Null or non-SSL sockets are returned as they are. For an SSLSocket supporting SSLv3,
        // TLSv1 and TLSv1.2, the filter below leaves TLSv1 and TLSv1.2 enabled.
        if (socket != null && socket is SSLSocket) {
            val sslSocket = socket as SSLSocket?
            sslSocket!!.enabledProtocols = sslSocket.supportedProtocols
                .filterNot { it.startsWith("SSL") }
                .toTypedArray()
        }
        return socket
    }

    @Throws(IOException::class)
    override fun createSocket(): Socket? {
        return enableSupportedProtocols(delegate.createSocket())
    }

    @Throws(IOException::class, UnknownHostException::class)
    override fun createSocket(host: String, port: Int): Socket? {
        return enableSupportedProtocols(delegate.createSocket(host, port))
    }

    @Throws(IOException::class, UnknownHostException::class)
    override fun createSocket(host: String, port: Int,
                              localHost: InetAddress, localPort: Int): Socket? {
        return enableSupportedProtocols(delegate.createSocket(host, port, localHost, localPort))
    }

    @Throws(IOException::class)
    override fun createSocket(host: InetAddress, port: Int): Socket? {
        return enableSupportedProtocols(delegate.createSocket(host, port))
    }

    @Throws(IOException::class)
    override fun createSocket(address: InetAddress, port: Int,
                              localAddress: InetAddress, localPort: Int): Socket? {
        return enableSupportedProtocols(delegate.createSocket(address, port, localAddress, localPort))
    }

    @Throws(IOException::class)
    override fun createSocket(s: Socket, host: String,
                              port: Int, autoClose: Boolean): Socket? {
        // Wraps an already connected socket s; autoClose decides whether closing the returned
        // socket also closes s.
        return enableSupportedProtocols(delegate.createSocket(s, host, port, autoClose))
    }

    override fun getDefaultCipherSuites(): Array<String> {
        return delegate.defaultCipherSuites
    }

    override fun getSupportedCipherSuites(): Array<String> {
        return delegate.supportedCipherSuites
    }
}
