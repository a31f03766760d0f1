/*
 * Empty implementation of UpdatesDecisionEngine that adds no state or behavior.
 */
package com.melrerel.internal.lifecycle;

public class UpdatesDecisionEngineImpl implements UpdatesDecisionEngine {
}
