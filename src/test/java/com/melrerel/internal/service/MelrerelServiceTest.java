/*
 * Starts MelrerelService under Robolectric with stored settings and checks that creating it builds
 * the SDK component and injects its managers into the service's fields.
 */
package com.melrerel.internal.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.content.Context;

import com.melrerel.Melrerel;
import com.melrerel.internal.util.SharedPreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MelrerelServiceTest {

    @Test
    public void startingTheServiceBuildsTheSdkAndInjectsIt() {
        // Written before create() because the service reads key, server and alias while it builds
        // the SDK; the alias check at the end depends on this.
        RuntimeEnvironment.getApplication().getSharedPreferences(SharedPreferenceUtil.PREFERENCES_NAME, Context.MODE_PRIVATE)
                .edit().putString("sdkKey", "sdk-key").putString("server", "http://localhost:1").putString("alias", "alice").commit();

        MelrerelService service = Robolectric.buildService(MelrerelService.class).create().get();

        assertNotNull(service.lifecycleManager);
        assertNotNull(service.analytics);
        assertNotNull(service.appConfigManager);
        assertNotNull(service.pushManager);
        assertNotNull(service.geoFenceManager);
        assertNotNull(service.inAppManager);
        // assertSame proves the injected fields are the component's own instances, not separate
        // copies.
        assertSame(service.component.getEventBus(), service.eventBus);
        assertSame(service.component.getDeviceManager(), service.deviceManager);
        assertSame(service.component.getPushManager(), service.pushManager);
        assertSame(service.component.getInAppManager(), service.inAppManager);
        // The stored alias must surface through the global Melrerel instance.
        assertEquals("alice", Melrerel.instance().getAlias());
    }
}
