/*
 * Registers the device: apply first runs InitDevice's logic, which substitutes the stored device
 * only for a null state, then marks the state registered and copies alias and device keys from the
 * constructor's device.
 */
package com.melrerel.internal.api.command;

import com.melrerel.internal.model.Device;

/**
 * SDK command to register the device, copying its alias and device keys.
 */
public class Register extends InitDevice {

    Device device;
    public static final String NAME = "Registration";

    public Register(Device device) {
        super(device);
        this.device = device;
    }

    @Override
    public Device apply(Device state) {
        state = super.apply(state);

        state.isRegistered = true;
        state.alias = device.alias;
        state.deviceKeys = device.deviceKeys;

        return state;
    }

    @Override
    protected String getCommandType() {
        return NAME;
    }
}
