/*
 * Declares the callback that receives state once persisted loading finishes.
 */
package com.melrerel.internal.commandstore;

public class PersistentSnapshotCommandStore {

    public interface LoadListener {
        void onPersistedStateLoadingFinished(Object state);
    }
}
