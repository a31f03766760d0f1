/*
 * The two HTTP verbs a NetworkRequest can use; NetworkClient sends the constant's name as the
 * method.
 */
package com.melrerel.internal.network;

public enum RequestMethod {
    GET,
    POST
}
