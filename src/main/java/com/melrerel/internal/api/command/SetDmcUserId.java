/*
 * Sends the user id as a custom attribute under dmcUserId through SetCustom, but apply stores it
 * in the device's DMC attributes map, written back with setDmcAttributes, instead of calling
 * setAttribute.
 */
package com.melrerel.internal.api.command;

import com.melrerel.internal.model.Device;

import java.util.Map;

/**
 * SDK command to update the device's dmcUserId value.
 */
public class SetDmcUserId extends SetCustom<String> {

  public static final String DMC_USER_ID_KEY = "dmcUserId";
  public static final String NAME = "SetDmcUserId";

  private final String dmcUserId;

  public SetDmcUserId(String dmcUserId) {
    super(DMC_USER_ID_KEY, dmcUserId);
    this.dmcUserId = dmcUserId;
  }

  @Override
  public Device apply(Device state) {
    Map<String, String> map = state.getDmcAttributes();
    map.put(DMC_USER_ID_KEY, dmcUserId);
    state.setDmcAttributes(map);
    return state;
  }

  @Override
  protected String getCommandType() {
    return NAME;
  }
}
