package com.melrerel.internal.network;

import java.util.Map;

/**
 * An HTTP request to be sent by the {@link NetworkClient}.
 */
public interface NetworkRequest {

    String getUrl();

    RequestMethod getMethod();

    Map<String, String> getHeaders();

    String getBody();
}
