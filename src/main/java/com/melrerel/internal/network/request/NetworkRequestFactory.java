package com.melrerel.internal.network.request;

import com.melrerel.internal.network.NetworkRequest;
import com.melrerel.internal.network.Networkable;

/**
 * Builds the request that sends a command of type T.
 */
public interface NetworkRequestFactory<T extends Networkable> {

    NetworkRequest createNetworkRequest(T networkable);
}
