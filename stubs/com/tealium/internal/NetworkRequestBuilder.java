// Stand-in for the Tealium Android library's com.tealium.internal.NetworkRequestBuilder: here
// only its nested HttpResponseListener.
package com.tealium.internal;

import java.util.List;
import java.util.Map;

public final class NetworkRequestBuilder {

    private NetworkRequestBuilder() {
    }

    public interface HttpResponseListener {

        void onHttpError(String url, Throwable error);

        void onHttpResponse(String url, String status, int statusCode, Map<String, List<String>> headers, byte[] body);
    }
}
