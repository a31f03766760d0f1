/*
 * Immutable NetworkRequest built through its nested RequestBuilder. The builder collects the URL,
 * method, headers and body, and build() copies them into a new instance. The method defaults to
 * GET and the body to null, which NetworkClient treats as no body.
 */
package com.melrerel.internal.network.impl;

import com.melrerel.internal.network.NetworkRequest;
import com.melrerel.internal.network.RequestMethod;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class NetworkRequestImpl implements NetworkRequest {

    private final String url;
    private final RequestMethod method;
    private final Map<String, String> headers;
    private final String body;

    private NetworkRequestImpl(RequestBuilder builder) {
        this.url = builder.url;
        this.method = builder.method;
        // The copy detaches the request from the builder, so later addHeader calls on the same
        // builder do not change requests already built. The unmodifiable wrapper rejects changes,
        // and LinkedHashMap keeps headers in insertion order.
        this.headers = Collections.unmodifiableMap(new LinkedHashMap<>(builder.headers));
        this.body = builder.body;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public RequestMethod getMethod() {
        return method;
    }

    @Override
    public Map<String, String> getHeaders() {
        return headers;
    }

    @Override
    public String getBody() {
        return body;
    }

    public static class RequestBuilder {

        private final String url;
        private RequestMethod method = RequestMethod.GET;
        private final Map<String, String> headers = new LinkedHashMap<>();
        private String body;

        public RequestBuilder(String url) {
            this.url = url;
        }

        public RequestBuilder setMethod(RequestMethod method) {
            this.method = method;
            return this;
        }

        public RequestBuilder addHeader(String name, String value) {
            // A repeated name replaces the earlier value instead of adding a second header.
            headers.put(name, value);
            return this;
        }

        public RequestBuilder setBody(String body) {
            this.body = body;
            return this;
        }

        /**
         * Can be called more than once; each call yields an independent snapshot of the builder's
         * current values.
         */
        public NetworkRequest build() {
            return new NetworkRequestImpl(this);
        }
    }
}
