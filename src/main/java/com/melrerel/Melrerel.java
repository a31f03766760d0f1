/*
 * Holds the running SDK object: each constructor call stores itself in the static field that
 * instance() returns, which is null until one is built. getAlias reads the stored "alias"
 * preference through the saved context.
 */
package com.melrerel;

import android.content.Context;

import com.melrerel.internal.util.SharedPreferenceUtil;

/**
 * The running SDK, set when its service starts.
 */
public class Melrerel {

    private static Melrerel instance;

    private final Context context;

    public Melrerel(Context context) {
        this.context = context;
        instance = this;
    }

    public static Melrerel instance() {
        return instance;
    }

    public String getAlias() {
        return SharedPreferenceUtil.getInstance(context).getAll().get("alias");
    }

    public interface OnInitCompletedListener {
        void onInitCompleted(boolean success, Exception exception);
    }
}
