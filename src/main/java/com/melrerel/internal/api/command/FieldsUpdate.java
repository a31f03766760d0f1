/*
 * Carries a map from internal field types to new string values and uses it two ways: apply passes
 * the current state and the map to a Device constructor and returns that new object, and
 * getKeyValuePairs rekeys the map by each type's name.
 */
package com.melrerel.internal.api.command;

import com.melrerel.internal.model.Device;

import java.util.HashMap;
import java.util.Map;

/**
 * SDK command to update the device's internal fields
 */
public class FieldsUpdate extends SetAttributes {

  public static final String NAME = "FieldsUpdate";

  private final Map<Device.InternalFieldsType, String> fieldsToUpdate;

  public FieldsUpdate(Map<Device.InternalFieldsType, String> fieldsToUpdate) {

    this.fieldsToUpdate = fieldsToUpdate;
  }

  @Override
  public Device apply(Device state) {
    // A new Device is returned rather than the state being changed in place, so callers must keep
    // the result.
    return new Device(state, fieldsToUpdate);
  }

  @Override
  public Map getKeyValuePairs() {
    HashMap keyValueParams = new HashMap<String, String>();

    for (Map.Entry<Device.InternalFieldsType, String> field : fieldsToUpdate.entrySet()) {
      keyValueParams.put(field.getKey().getName(), field.getValue());
    }

    return keyValueParams;
  }

  @Override
  protected String getCommandType() {
    return NAME;
  }
}
