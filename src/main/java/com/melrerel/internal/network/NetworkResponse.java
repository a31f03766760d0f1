/*
 * Immutable pair of the HTTP status and the body text; NetworkClient builds one only for statuses
 * below 400.
 */
package com.melrerel.internal.network;

/**
 * The server's answer to a {@link NetworkRequest}.
 */
public class NetworkResponse {

    private final int statusCode;
    private final String body;

    public NetworkResponse(int statusCode, String body) {
        this.statusCode = statusCode;
        this.body = body;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getBody() {
        return body;
    }
}
