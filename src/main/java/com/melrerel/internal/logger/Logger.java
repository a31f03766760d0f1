/*
 * Thin wrapper over android.util.Log that fixes one tag for each instance.
 */
package com.melrerel.internal.logger;

import android.util.Log;

/**
 * Writes the SDK's messages to the Android log under one tag.
 */
public class Logger {

    private final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    public void d(String message) {
        Log.d(tag, message);
    }

    public void d(String message, String detail) {
        // Joins the two parts as "message: detail" on a single log line.
        Log.d(tag, message + ": " + detail);
    }

    public void i(String message) {
        Log.i(tag, message);
    }

    public void e(Exception exception) {
        // String.valueOf turns a null exception message into the text "null".
        Log.e(tag, String.valueOf(exception.getMessage()), exception);
    }

    public void e(Exception exception, String message) {
        Log.e(tag, message, exception);
    }
}
