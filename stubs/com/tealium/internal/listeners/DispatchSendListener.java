// Stand-in for the Tealium Android library's com.tealium.internal.listeners.DispatchSendListener:
// told when a dispatch is sent.
package com.tealium.internal.listeners;

import com.tealium.internal.data.Dispatch;

public interface DispatchSendListener {

    void onDispatchSend(Dispatch dispatch);
}
