package com.eltavex.herry.clustery;

import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.scheme.SocketFactory;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.params.HttpParams;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

/**
 * "https" socket factory for an Apache SchemeRegistry; it hands every call to the library's
 * default SSLSocketFactory, which verifies certificates and host names.
 */
public class EasySSLSocketFactory implements SocketFactory {

    /**
     * One library default factory per instance; this class adds no behaviour of its own.
     */
    private final SocketFactory delegate = SSLSocketFactory.getSocketFactory();

    @Override
    public Socket createSocket() throws IOException {
        return delegate.createSocket();
    }

    @Override
    public Socket connectSocket(Socket sock, String host, int port, InetAddress localAddress, int localPort,
                                HttpParams params) throws IOException, ConnectTimeoutException {
        // Connecting and the TLS handshake happen in the delegate, so certificate and host name
        // checks are whatever it applies.
        return delegate.connectSocket(sock, host, port, localAddress, localPort, params);
    }

    @Override
    public boolean isSecure(Socket sock) {
        return delegate.isSecure(sock);
    }
}
