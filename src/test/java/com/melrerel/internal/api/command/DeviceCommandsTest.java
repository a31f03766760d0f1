/*
 * Exercises command objects that transform a Device state through apply and report through
 * alreadyAppliedToState whether a state already holds their effect. Within a test, commands are
 * applied one after another to the same Device, so later assertions depend on what earlier steps
 * left, such as the alias and push token set before FieldsUpdate. Most commands here change and
 * return the given device, while FieldsUpdate is checked to return a changed state and leave its
 * input alone. Read commands hold a server answer set through a setter and write it into the state
 * only when constructed with true.
 */
package com.melrerel.internal.api.command;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.melrerel.internal.api.model.StatisticEvent;
import com.melrerel.internal.model.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class DeviceCommandsTest {

    /**
     * Builds a HashSet so expected values compare by content with the device's key and tag sets,
     * whatever their order.
     */
    private static HashSet<String> set(String... values) {
        return new HashSet<>(Arrays.asList(values));
    }

    @Test
    public void initAndRegisterBuildTheDeviceState() {
        Device initial = new Device();
        initial.alias = "first";
        InitDevice init = new InitDevice(initial);
        // With a null state InitDevice yields a new Device copied from its template, alias
        // included; with an existing state it returns that same object.
        Device created = init.apply(null);
        assertNotSame(initial, created);
        assertEquals("first", created.alias);
        Device existing = new Device();
        assertSame(existing, init.apply(existing));

        Device registered = new Device();
        registered.alias = "bob";
        registered.deviceKeys = set("k1");
        // Register copies the alias and device keys into the given state and marks it registered.
        Device state = new Register(registered).apply(new Device());
        assertTrue(state.isRegistered);
        assertEquals("bob", state.alias);
        assertEquals(set("k1"), state.deviceKeys);

        // Both commands act on the state just registered; DeviceInfo replaces the k1 key set with
        // exactly a and b rather than merging.
        assertFalse(new SetDeviceRegistrationState(false).apply(state).isRegistered);
        assertEquals(set("a", "b"), new DeviceInfo(set("a", "b")).apply(state).deviceKeys);
    }

    @Test
    public void attributeCommandsSetValuesAndKnowWhenApplied() {
        Device device = new Device();
        Date date = new Date(0);
        new SetCustom.StringAttribute("color", "red").apply(device);
        new SetCustom.BooleanAttribute("vip", true).apply(device);
        new SetCustom.NumericAttribute("age", 42).apply(device);
        new SetCustom.DateAttribute("birthday", date).apply(device);
        // Every attribute type reads back as a string: the boolean as "true", the number 42 as
        // "42" and the date as its Date.toString() form.
        assertEquals("red", device.getAttributeStringValue("color"));
        assertEquals("true", device.getAttributeStringValue("vip"));
        assertEquals("42", device.getAttributeStringValue("age"));
        assertEquals(date.toString(), device.getAttributeStringValue("birthday"));

        assertTrue(new SetCustom.StringAttribute("color", "red").alreadyAppliedToState(device));
        assertFalse(new SetCustom.StringAttribute("color", "blue").alreadyAppliedToState(device));
        // A null value counts as already applied even though color holds red, so a null attribute
        // command is treated as nothing to do.
        assertTrue(new SetCustom.StringAttribute("color", null).alreadyAppliedToState(device));

        // The three-argument form sets both alias and push token; the single-argument form below
        // must leave token-1 in place.
        new SetAlias("alice", "old", "token-1").apply(device);
        assertEquals("alice", device.alias);
        assertEquals("token-1", device.pushToken);
        new SetAlias("alice").apply(device);
        assertEquals("token-1", device.pushToken);

        // Building a second Statistic must not change the key-value pairs of the first, whose
        // message_id still reads m1.
        Statistic opened = new Statistic(new StatisticEvent("c1", 1, "m1", "s1", "u1", null, null));
        new Statistic(new StatisticEvent("c2", 2, "m2", "s2", "u2", null, null));
        assertEquals("m1", opened.getKeyValuePairs().get("message_id"));

        new SetDmcUserId("dmc-7").apply(device);
        assertEquals("dmc-7", device.getDmcAttributes().get(SetDmcUserId.DMC_USER_ID_KEY));

        Map<Device.InternalFieldsType, String> fields = new HashMap<>();
        fields.put(Device.InternalFieldsType.APP_VERSION, "2.1");
        // FieldsUpdate returns a state carrying the new app version under the field type's name
        // plus the existing alias, while the passed device keeps empty internal fields.
        Device updated = new FieldsUpdate(fields).apply(device);
        assertEquals("2.1", updated.getInternalFields().get(Device.InternalFieldsType.APP_VERSION.getName()));
        assertEquals("alice", updated.alias);
        assertTrue(device.getInternalFields().isEmpty());
    }

    @Test
    public void pushCommandsChangeTokenAndOptIn() {
        Device device = new Device();
        SetPushToken setToken = new SetPushToken("t1");
        // Not applied until the device's token matches t1, which apply then stores.
        assertFalse(setToken.alreadyAppliedToState(device));
        setToken.apply(device);
        assertEquals("t1", device.pushToken);
        assertTrue(setToken.alreadyAppliedToState(device));

        // An opt-out with a null token disables push but keeps t1, and is still not reported as
        // applied afterwards.
        PushOptInOut optOut = new PushOptInOut(false, null);
        optOut.apply(device);
        assertFalse(device.pushEnabled);
        assertEquals("t1", device.pushToken);
        assertFalse(optOut.alreadyAppliedToState(device));

        new PushOptInOut(true, "t2").apply(device);
        assertTrue(device.pushEnabled);
        assertEquals("t2", device.pushToken);
        // For an opt-out the request sends an empty pushToken and carries the token under
        // pushToken_bk.
        assertEquals("", new PushOptInOut(false, "t2").getKeyValuePairs().get("pushToken"));
        assertEquals("t2", new PushOptInOut(false, "t2").getKeyValuePairs().get("pushToken_bk"));
    }

    @Test
    public void tagsAreAddedAndRemoved() {
        Device device = new Device();
        Tags.Add add = new Tags.Add(set("x", "y"));
        assertFalse(add.alreadyAppliedToState(device));
        add.apply(device);
        assertEquals(set("x", "y"), device.getTags());
        assertTrue(add.alreadyAppliedToState(device));

        // Add counts as applied once every tag is present; Remove counts as applied once none of
        // its tags remain, so removing x and y is not applied while y is still there.
        Tags.Remove remove = new Tags.Remove(set("x"));
        assertFalse(remove.alreadyAppliedToState(device));
        remove.apply(device);
        assertEquals(set("y"), device.getTags());
        assertTrue(remove.alreadyAppliedToState(device));
        assertFalse(new Tags.Remove(set("x", "y")).alreadyAppliedToState(device));
    }

    @Test
    public void readCommandsKeepWhatTheServerAnsweredOnlyWhenAskedTo() {
        Device device = new Device();
        // Constructed with false, GetAlias leaves the alias null even though the server answered
        // carol.
        GetAlias transientAlias = new GetAlias(false);
        transientAlias.setAlias("carol");
        assertNull(transientAlias.apply(device).alias);
        GetAlias nullAlias = new GetAlias(true);
        // The literal string "null" from the server is stored as a null alias.
        nullAlias.setAlias("null");
        assertNull(nullAlias.apply(device).alias);
        GetAlias alias = new GetAlias(true);
        alias.setAlias("carol");
        assertEquals("carol", alias.apply(device).alias);

        Map<String, String> answered = new HashMap<>();
        answered.put("city", "Oslo");
        answered.put("zip", "null");
        // The "null" answer for zip leaves that attribute unset, while city is kept as Oslo.
        GetCustomAttributes kept = new GetCustomAttributes(set("city", "zip"), true);
        kept.setCustomAttributes(answered);
        kept.apply(device);
        assertEquals("Oslo", device.getAttributeStringValue("city"));
        assertNull(device.getAttributeStringValue("zip"));

        // Constructed with false: the Rome answer must leave the Oslo value from the previous
        // step.
        GetCustomAttributes notKept = new GetCustomAttributes(set("city"), false);
        notKept.setCustomAttributes(Collections.singletonMap("city", "Rome"));
        notKept.apply(device);
        assertEquals("Oslo", device.getAttributeStringValue("city"));
    }
}
