/*
 * A SetAttributes command whose key-value map is a fresh empty HashMap on every call; apply and
 * getCommandType both return null.
 */
package com.melrerel.internal.api.command;

import com.melrerel.internal.model.Device;

import java.util.HashMap;
import java.util.Map;

public class AppConfig extends SetAttributes {

  @Override
  public Map getKeyValuePairs() {
    return new HashMap();
  }

  @Override
  public Device apply(Device state) {
    return null;
  }

  @Override
  protected String getCommandType() {
    return null;
  }
}
