package com.melrerel.internal.network;

/**
 * Something the SDK can send to its server.
 */
public interface Networkable {

    String getId();
}
