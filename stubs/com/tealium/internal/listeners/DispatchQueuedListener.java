// Stand-in for the Tealium Android library's com.tealium.internal.listeners.DispatchQueuedListener:
// told when a dispatch is queued.
package com.tealium.internal.listeners;

import com.tealium.internal.data.Dispatch;

public interface DispatchQueuedListener {

    void onDispatchQueued(Dispatch dispatch);
}
