package com.melrerel.internal.network;

import android.content.Context;

import com.melrerel.internal.eventbus.EventBus;
import com.melrerel.internal.eventbus.EventListener;
import com.melrerel.internal.logger.Logger;
import com.melrerel.internal.logger.LoggerFactory;
import com.melrerel.internal.network.exception.NoNetworkException;
import com.melrerel.internal.network.request.NetworkRequestFactoryProducer;

import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.SSLSocketFactory;

/**
 * Sends the SDK's requests off the caller's thread and publishes each answer on the
 * {@link EventBus} under the id the request was given.
 */
public class NetworkManager {

    private static final String REQUEST_ID_PREFIX = "NetworkRequest:";

    /**
     * Reads the request's own id back out of the id {@link #sendRequest} returns.
     */
    public static final RequestIdExtractor requestIdExtractor = new RequestIdExtractor();

    private static final ExecutorService executor = Executors.newCachedThreadPool();

    private final Logger logger = LoggerFactory.getLogger();
    private final NetworkClient client;
    private final EventBus eventBus;
    private final Context context;
    private final NetworkConnectivityListener connectivityListener;
    private final NetworkRequestFactoryProducer requestFactoryProducer;

    public NetworkManager(NetworkClient client, EventBus eventBus, Context context,
                          NetworkConnectivityListener connectivityListener,
                          NetworkRequestFactoryProducer requestFactoryProducer) {
        this.client = client;
        this.eventBus = eventBus;
        this.context = context;
        this.connectivityListener = connectivityListener;
        this.requestFactoryProducer = requestFactoryProducer;
    }

    /**
     * Sends the request off the calling thread.
     *
     * @param listener told of the answer or the failure too, when not null
     * @return the id the answer is published under
     * @throws NoNetworkException when the device is offline
     */
    public String sendRequest(final NetworkRequest request, final EventListener<NetworkResponse> listener,
                              final SSLSocketFactory sslSocketFactory) throws NoNetworkException {
        if (!connectivityListener.isConnected()) {
            throw new NoNetworkException("No network to send " + request.getUrl());
        }
        final String requestId = REQUEST_ID_PREFIX + UUID.randomUUID();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                NetworkResponse response;
                try {
                    response = client.execute(request, sslSocketFactory);
                } catch (Exception e) {
                    logger.e(e, "Request " + requestId + " failed");
                    eventBus.publishException(requestId, e);
                    if (listener != null) {
                        listener.onException(requestId, e);
                    }
                    return;
                }
                eventBus.publish(requestId, response);
                if (listener != null) {
                    listener.onEvent(requestId, response);
                }
            }
        });
        return requestId;
    }

    public static class RequestIdExtractor {

        /**
         * @return the request's own id, or null when the text is no request id
         */
        public String extract(String requestId) {
            if (requestId == null || !requestId.startsWith(REQUEST_ID_PREFIX)) {
                return null;
            }
            return requestId.substring(REQUEST_ID_PREFIX.length());
        }
    }
}
