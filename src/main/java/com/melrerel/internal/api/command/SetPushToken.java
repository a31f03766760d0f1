/*
 * Sets a new push token: apply writes it to the device, getKeyValuePairs sends it under pushToken
 * with the backup key cleared, and alreadyAppliedToState reports whether the device already holds
 * this exact token.
 */
package com.melrerel.internal.api.command;

import android.text.TextUtils;

import com.melrerel.internal.model.Device;

import java.util.HashMap;
import java.util.Map;

/**
 * Updates local device state's push token and sets the push token attribute
 */
public class SetPushToken extends SetAttributes {

  protected static final String PUSH_TOKEN_KEY = "pushToken";
  protected static final String PUSH_TOKEN_BK_KEY = "pushToken_bk";
  protected final String pushToken;
  public static final String NAME = "SetPushToken";

  public SetPushToken(String pushToken) {

    this.pushToken = pushToken;
  }

  @Override
  public Map getKeyValuePairs() {
    HashMap keyValueParams = new HashMap();
    keyValueParams.put(PUSH_TOKEN_KEY, pushToken);
    // Sends an empty backup value each time, matching PushOptInOut's opted-in branch.
    keyValueParams.put(PUSH_TOKEN_BK_KEY, "");

    return keyValueParams;
  }

  @Override
  public Device apply(Device state) {
    state.pushToken = pushToken;
    return state;
  }

  @Override
  public boolean alreadyAppliedToState(Device device) {
    // TextUtils.equals counts two nulls as equal, so a null token matches a device without one.
    return TextUtils.equals(device.pushToken, pushToken);
  }

  @Override
  protected String getCommandType() {
    return NAME;
  }
}
