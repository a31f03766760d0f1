/*
 * Holds an Android context, a string serializer and a scheduler, all fixed at construction. It
 * also declares the callback through which a load reports either its failure or the state it
 * loaded.
 */
package com.melrerel.internal.persistence;

import android.content.Context;

public class Persistence {

    private final Context context;
    private final Serializer<String> serializer;
    private final PersistenceScheduler scheduler;

    public Persistence(Context context, Serializer<String> serializer, PersistenceScheduler scheduler) {
        this.context = context;
        this.serializer = serializer;
        this.scheduler = scheduler;
    }

    public interface PersistenceLoadListener {
        void onLoadFailed(Exception e);

        /**
         * The state arrives as a plain Object, so a receiver must cast it to the type it expects.
         */
        void onLoadFinished(Object state);
    }
}
