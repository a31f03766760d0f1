// Stand-in for the Tealium Android library's com.tealium.internal.listeners.WebViewCreatedListener:
// told when the tag management WebView is created.
package com.tealium.internal.listeners;

import android.webkit.WebView;

public interface WebViewCreatedListener {

    void onWebViewCreated(WebView view);
}
