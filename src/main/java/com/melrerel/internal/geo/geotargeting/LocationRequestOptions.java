package com.melrerel.internal.geo.geotargeting;

/**
 * Options of a location updates request.
 */
public class LocationRequestOptions {
}
