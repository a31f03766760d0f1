package com.melrerel.internal.api.command;

import com.melrerel.internal.command.Command;
import com.melrerel.internal.model.Device;

import java.util.Map;

/**
 * Device command that modifies its attributes.
 */

public abstract class SetAttributes extends Command<Device> {

  /**
   * Detailed list of key-value pairs this command is going to set.
   *
   * @return the list of key-value pairs to set as device attributes.
   */
  public abstract Map getKeyValuePairs();

}
