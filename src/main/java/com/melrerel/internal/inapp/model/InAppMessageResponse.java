package com.melrerel.internal.inapp.model;

/**
 * The DMC server's answer to an in-app request.
 */
public class InAppMessageResponse {
}
