/*
 * Mutable holder for one geofence's position, transition type, label and times, with plain getters
 * and setters and no validation.
 */
package com.melrerel.internal.geo;

import java.util.Calendar;

public class GeofenceRecord {
	/**
	 * Public as well as exposed through getRegionId and setRegionId, so callers can also write it
	 * directly.
	 */
	public String regionId;
	private double latitude;
	private double longitude;
	private int transitionType;
	private long createdAt;
	/**
	 * Stays 0 until setLastTransition is called.
	 */
	private long lastTransition;

	private String label;
	
	/**
	 * Stamps createdAt with the construction time in epoch milliseconds; every other field starts
	 * at zero or null until set.
	 */
	public GeofenceRecord(){
		Calendar c = Calendar.getInstance();
		createdAt = c.getTimeInMillis();
	}

	public long getLastTransition() {
		return lastTransition;
	}

	public void setLastTransition(long lastTransition) {
		this.lastTransition = lastTransition;
	}

	public double getLatitude() {
		return latitude;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	public int getTransitionType() {
		return transitionType;
	}

	public void setTransitionType(int transitionType) {
		this.transitionType = transitionType;
	}



	public long getCreatedAt() {
		return createdAt;
	}

	public void setCreatedAt(long createdAt) {
		this.createdAt = createdAt;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getRegionId() {
		return regionId;
	}

	public void setRegionId(String regionId) {
		this.regionId = regionId;
	}
	
}
