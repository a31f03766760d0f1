/*
 * Sets the device state's registered flag to the value given at construction and returns the same
 * object; a null state throws NullPointerException.
 */
package com.melrerel.internal.api.command;

import com.melrerel.internal.command.Command;
import com.melrerel.internal.model.Device;

/**
 * Sets whether the device is registered on the server.
 */
public class SetDeviceRegistrationState extends Command<Device> {

  public boolean isRegistered;

  public static final String NAME = "ChangeDeviceRegistrationState";

  public SetDeviceRegistrationState(boolean isRegistered) {
    this.isRegistered = isRegistered;
  }

  @Override
  public Device apply(Device state) {
    state.isRegistered = isRegistered;
    return state;
  }

  @Override
  protected String getCommandType() {
    return NAME;
  }
}
