/*
 * Builds, on the first request, one pooled Apache HttpClient connection manager that opens plain
 * sockets for http and TLS sockets for https, with at most three connections in total. https
 * sockets are made in two steps: createSocket makes an unconnected TLS socket limited to newer
 * protocol versions, then connectSocket sets the SNI host name, connects, completes the handshake
 * and checks the host name against the server's certificate. One platform SSL factory is shared by
 * every instance.
 */
package com.telnezo.jp.utils;

import android.net.SSLCertificateSocketFactory;
import android.os.Build;

import com.google.inject.Singleton;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocket;

import org.apache.http.HttpHost;
import org.apache.http.config.Registry;
import org.apache.http.config.RegistryBuilder;
import org.apache.http.conn.socket.ConnectionSocketFactory;
import org.apache.http.conn.socket.PlainConnectionSocketFactory;
import org.apache.http.conn.ssl.StrictHostnameVerifier;
import org.apache.http.impl.conn.PoolingHttpClientConnectionManager;
import org.apache.http.protocol.HttpContext;

import roboguice.util.Ln;

@Singleton
public class PoolingHttpClientConnectionManagerHolder
{
    private PoolingHttpClientConnectionManager connectionManager = null;

    private final int MAX_CONNECTION_COUNT = 3;
    /**
     * Static, so every holder and socket factory shares a single platform TLS factory.
     */
    private static SSLCertificateSocketFactory certificateSocketFactory;
    private static final HostnameVerifier hostnameVerifier = new StrictHostnameVerifier();

    public class SniSslSocketFactory implements ConnectionSocketFactory
    {
        @Override
        public Socket createSocket(HttpContext httpContext) throws IOException
        {
            Ln.i("SniSslSocketFactory.createSocket()");
            if (certificateSocketFactory == null)
            {
                // Lazy initialization
                certificateSocketFactory = (SSLCertificateSocketFactory) SSLCertificateSocketFactory.getDefault(0);
            }
            // Not yet connected; the pool passes this socket to connectSocket to connect it.
            SSLSocket sslSocket = (SSLSocket) certificateSocketFactory.createSocket();
            // Enables every supported protocol from TLS 1.2 up, not just those on by default.
            // Keeps the default set when none of those is supported.
            String[] protocols = currentProtocols(sslSocket.getSupportedProtocols());
            if (protocols.length > 0)
                sslSocket.setEnabledProtocols(protocols);
            return sslSocket;
        }

        @Override
        public Socket connectSocket(
                int connectTimeout,
                Socket socket,
                HttpHost httpHost,
                InetSocketAddress remoteAddress,
                InetSocketAddress localAddress,
                HttpContext httpContext) throws IOException {

            Ln.i("SniSslSocketFactory.connectSocket( " + httpHost.getHostName() + " )");

            SSLSocket sslSocket = (SSLSocket) socket;

            if (certificateSocketFactory == null)
            {
                // Lazy initialization
                certificateSocketFactory = (SSLCertificateSocketFactory) SSLCertificateSocketFactory.getDefault(0);
            }

            // API 17 added setHostname to the platform factory; older releases instead try a
            // setHostname method on the socket's own class by reflection.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
            {
                Ln.i("Android >= 4.2. Setting SNI hostname...");

                certificateSocketFactory.setHostname(sslSocket, httpHost.getHostName());

                Ln.i("SNI host name set.");
            } else
            {
                Ln.i("No documented SNI support on Android < 4.2, trying with reflection...");
                try
                {
                    java.lang.reflect.Method setHostnameMethod =
                            sslSocket.getClass().getMethod("setHostname", String.class);
                    setHostnameMethod.invoke(sslSocket, httpHost.getHostName());
                    Ln.i("SNI host name set.");
                } catch (Exception e)
                {
                    // Any failure, including the method being absent, is logged and the connection
                    // continues without SNI.
                    Ln.e("SNI not usable", e);
                    // SNI not usable, fallback to default
                }
            }

            sslSocket.bind(localAddress);
            sslSocket.connect(remoteAddress, connectTimeout);

            // getSession runs the handshake, so the check below uses the certificate the server
            // actually sent.
            SSLSession session = sslSocket.getSession();
            // A mismatch throws before the socket is returned to the pool.
            if (!hostnameVerifier.verify(httpHost.getHostName(), session))
                throw new SSLPeerUnverifiedException("Cannot verify hostname: "
                        + httpHost.getHostName());

            Ln.i("Established " + session.getProtocol()
                            + " connection with " + session.getPeerHost()
                            + " using " + session.getCipherSuite()
            );

            return sslSocket;
        }
    }

    public PoolingHttpClientConnectionManagerHolder()
    {
    }

    private static String[] currentProtocols(String[] supported)
    {
        List<String> result = new ArrayList<String>();
        for (String protocol : supported)
        {
            // Keeps any name not starting with SSL and not exactly TLSv1 or TLSv1.1; e.g. {SSLv3,
            // TLSv1, TLSv1.1, TLSv1.2} becomes {TLSv1.2}.
            if (!protocol.startsWith("SSL") && !protocol.equals("TLSv1") && !protocol.equals("TLSv1.1"))
                result.add(protocol);
        }
        return result.toArray(new String[result.size()]);
    }

    public PoolingHttpClientConnectionManager getConnectionManager()
    {
        // Later calls return the same manager, so the registry and limit are set up once per
        // holder.
        if(connectionManager != null) {
            return connectionManager;
        }

        SniSslSocketFactory sniSslSocketFactory = new SniSslSocketFactory();
        Registry<ConnectionSocketFactory> socketFactoryRegistry =
                RegistryBuilder.<ConnectionSocketFactory>create()
                        .register("http", PlainConnectionSocketFactory.getSocketFactory())
                        .register("https", sniSslSocketFactory)
                        .build();

        connectionManager = new PoolingHttpClientConnectionManager(socketFactoryRegistry);
        // Caps connections across all routes together at three; further requests wait for one to
        // be released.
        connectionManager.setMaxTotal(MAX_CONNECTION_COUNT);

        return connectionManager;
    }
}
