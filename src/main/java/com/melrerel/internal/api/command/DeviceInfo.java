package com.melrerel.internal.api.command;

import com.melrerel.internal.command.Command;
import com.melrerel.internal.model.Device;

import java.util.HashSet;
import java.util.Set;

/**
 * SDK command to apply a new set of device keys to the device state
 */
public class DeviceInfo extends Command<Device> {

  private Set<String> keys;

  public static final String NAME = "GetDeviceInfo";

  /**
   * Keeps the caller's set itself, so later changes to that set also change what apply writes.
   */
  public DeviceInfo(HashSet<String> keys) {

    this.keys = keys;
  }

  public Set<String> getKeys() {
    return keys;
  }

  @Override
  public Device apply(Device state) {
    // The given state is changed in place and returned.
    state.setDeviceKeys(keys);
    return state;
  }

  @Override
  protected String getCommandType() {
    return NAME;
  }
}
