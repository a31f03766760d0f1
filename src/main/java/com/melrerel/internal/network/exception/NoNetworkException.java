package com.melrerel.internal.network.exception;

/**
 * Thrown when a request is to be sent while the device is offline.
 */
public class NoNetworkException extends Exception {

    public NoNetworkException(String message) {
        super(message);
    }
}
