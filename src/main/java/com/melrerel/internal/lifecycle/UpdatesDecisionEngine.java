/*
 * Marker interface with no methods; UpdatesDecisionEngineImpl implements it and LifecycleManager
 * holds it.
 */
package com.melrerel.internal.lifecycle;

public interface UpdatesDecisionEngine {
}
