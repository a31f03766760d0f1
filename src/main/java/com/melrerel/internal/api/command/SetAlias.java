/*
 * Sends the alias as a custom attribute under the alias key through SetCustom, while apply sets
 * the device's alias field and, if one was given, its push token.
 */
package com.melrerel.internal.api.command;

import com.melrerel.internal.model.Device;

/**
 * SDK command to update the device to a new Alias
 */
public class SetAlias extends SetCustom<String> {

  private static final String ALIAS_KEY = "alias";
  public static final String NAME = "SetAlias";

  public final String alias;
  public final String oldAlias;
  public final String pushToken;

  public SetAlias(String alias) {
    super(ALIAS_KEY, alias);
    this.alias = alias;
    this.oldAlias = null;
    this.pushToken = null;
  }

  public SetAlias(String alias, String oldAlias, String pushToken) {
    super(ALIAS_KEY, alias);
    this.alias = alias;
    this.oldAlias = oldAlias;
    this.pushToken = pushToken;
  }

  /**
   * Overrides SetCustom.apply, so setAttribute is not called here; only the alias and push token
   * fields change.
   */
  @Override
  public Device apply(Device state) {
    state.alias = alias;
    if (pushToken != null) {
      state.pushToken = pushToken;
    }
    return state;
  }

  @Override
  protected String getCommandType() {
    return NAME;
  }
}
