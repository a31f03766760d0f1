// Stand-in for the Tealium Android library's com.tealium.internal.listeners.MainListener:
// marks a listener called on the main thread; no methods.
package com.tealium.internal.listeners;

public interface MainListener {
}
