// Stand-in for the Tealium Android library's com.tealium.library.DispatchValidator: decides
// whether a dispatch is queued or dropped; here neither by default.
package com.tealium.library;

import com.tealium.internal.data.Dispatch;

public abstract class DispatchValidator {

    public boolean shouldQueue(Dispatch dispatch, boolean shouldQueue) {
        return false;
    }

    public boolean shouldDrop(Dispatch dispatch) {
        return false;
    }
}
