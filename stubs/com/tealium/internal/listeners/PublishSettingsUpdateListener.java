// Stand-in for the Tealium Android library's com.tealium.internal.listeners.PublishSettingsUpdateListener:
// told when the publish settings change.
package com.tealium.internal.listeners;

import com.tealium.internal.data.PublishSettings;

public interface PublishSettingsUpdateListener {

    void onPublishSettingsUpdate(PublishSettings settings);
}
