/*
 * Performs one blocking HTTP exchange per execute call using java.net's HttpURLConnection. It sets
 * the SSL socket factory on HTTPS connections, then the timeouts, method and headers. It writes
 * the body as UTF-8 when there is one and then reads the answer. A status of 400 or above becomes
 * an IOException with the error body in its message; any lower status is returned along with the
 * body text. The connection is disconnected in every case.
 */
package com.melrerel.internal.network;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

/**
 * Sends a {@link NetworkRequest} over HTTP(S) and reads the answer.
 */
public class NetworkClient {

    /**
     * 30000 ms, used for both connecting and reading, so a stalled server fails the call after at
     * most that long in each phase.
     */
    private static final int TIMEOUT_MILLIS = 30 * 1000;

    /**
     * @throws IOException when the request can't be sent or the server answers with an error status
     */
    public NetworkResponse execute(NetworkRequest request, SSLSocketFactory sslSocketFactory) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(request.getUrl()).openConnection();
        try {
            // A null factory, or a plain http URL, leaves the connection's default socket factory
            // in place.
            if (connection instanceof HttpsURLConnection && sslSocketFactory != null) {
                ((HttpsURLConnection) connection).setSSLSocketFactory(sslSocketFactory);
            }
            connection.setConnectTimeout(TIMEOUT_MILLIS);
            connection.setReadTimeout(TIMEOUT_MILLIS);
            connection.setRequestMethod(request.getMethod().name());
            for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            // Output is enabled only when there is a body; a GET with no body writes nothing.
            if (request.getBody() != null) {
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(request.getBody().getBytes(StandardCharsets.UTF_8));
                }
            }
            int status = connection.getResponseCode();
            // For example, 404 or 500 throws, while 200 or 204 returns normally.
            if (status >= HttpURLConnection.HTTP_BAD_REQUEST) {
                throw new IOException("HTTP " + status + " from " + request.getUrl() + ": " + read(connection.getErrorStream()));
            }
            return new NetworkResponse(status, read(connection.getInputStream()));
        } finally {
            connection.disconnect();
        }
    }

    private static String read(InputStream in) throws IOException {
        // getErrorStream can be null, for instance when the server sent no body, so an absent
        // stream reads as the empty string.
        if (in == null) {
            return "";
        }
        // try-with-resources closes the stream even when reading fails.
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int count;
            while ((count = stream.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            // Bytes are gathered first and decoded once at the end, so a multi-byte UTF-8
            // character split across two 4096-byte reads still decodes correctly.
            return out.toString(StandardCharsets.UTF_8.name());
        }
    }
}
