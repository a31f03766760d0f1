/*
 * Empty class with no state or behavior; LifecycleManager holds an instance of it.
 */
package com.melrerel.internal.lifecycle;

public class ApplicationLifecycleTracker {
}
