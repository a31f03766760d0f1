/*
 * Records a push opt-in or opt-out: apply sets pushEnabled and, when a token was given, the token
 * on a non-null state, while getKeyValuePairs routes the token to one of two keys by the opt-in
 * flag.
 */
package com.melrerel.internal.api.command;

import com.melrerel.internal.model.Device;
import com.melrerel.internal.util.ArgumentValidator;

import java.util.HashMap;
import java.util.Map;

/**
 * SDK command to push token and status attributes locally and set the push token attribute
 */
public class PushOptInOut extends SetPushToken {

  private final boolean optIn;
  public static final String NAME = "PushOptInOut";
  private final String token;

  public PushOptInOut(boolean optIn, String token) {
    super(token);
    ArgumentValidator.validate(optIn);
    this.optIn = optIn;
    this.token = token;

  }

  @Override
  public Map getKeyValuePairs() {
    HashMap keyValueParams = new HashMap();

    // Opted in puts the token under pushToken with an empty backup; opted out moves it to
    // pushToken_bk and sends pushToken empty.
    keyValueParams.put(PUSH_TOKEN_KEY, optIn ? pushToken : "");
    keyValueParams.put(PUSH_TOKEN_BK_KEY, !optIn ? pushToken : "");

    return keyValueParams;
  }

  @Override
  public Device apply(Device state) {
    if (state != null) {
      state.pushEnabled = optIn;
      if (token != null) {
        state.pushToken = token;
      }
    }

    return state;
  }

  @Override
  public boolean alreadyAppliedToState(Device device) {
    return false;
  }

  @Override
  protected String getCommandType() {
    return NAME;
  }
}
