package com.melrerel.internal.inapp.model;

/**
 * A message of the in-app inbox.
 */
public class APXInboxMessage {
}
