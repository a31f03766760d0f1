/*
 * Supplies a starting Device when none exists: the constructor stores the result of copy() on the
 * given device, and apply returns that stored device only when the current state is null,
 * otherwise the state unchanged.
 */
package com.melrerel.internal.api.command;

import com.melrerel.internal.command.Command;
import com.melrerel.internal.command.InitCommand;
import com.melrerel.internal.command.NoNetworkOpCommand;
import com.melrerel.internal.model.Device;

import java.util.Map;

/**
 * SDK command to initialize a new {@link Device} model
 */
public class InitDevice extends Command<Device> implements InitCommand, NoNetworkOpCommand {

  private final Device deviceInitialState;
  public static final String NAME = "InitDevice";

  public InitDevice(Device deviceInitialState) {

    this.deviceInitialState = deviceInitialState.copy();
  }

  @Override
  public Device apply(Device state) {
    return initializationNeeded(state) ? deviceInitialState : state;
  }

  public Map<String, String> getFields() {
    // Reads the internal fields of the stored initial device, not of the live state.
    return deviceInitialState.getInternalFields();
  }

  private boolean initializationNeeded(Device state) {
    return state == null;
  }

  @Override
  protected String getCommandType() {
    return NAME;
  }
}
