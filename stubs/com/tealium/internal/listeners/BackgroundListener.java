// Stand-in for the Tealium Android library's com.tealium.internal.listeners.BackgroundListener:
// marks a listener called off the main thread; no methods.
package com.tealium.internal.listeners;

public interface BackgroundListener {
}
