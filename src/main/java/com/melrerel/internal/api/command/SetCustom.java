package com.melrerel.internal.api.command;

import android.text.TextUtils;

import com.melrerel.internal.model.Device;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * SDK command to set a custom attribute for a device
 *
 * @param <T> The type of the value to set
 */
public abstract class SetCustom<T> extends SetAttributes {

  public SetCustom(String key, T value) {
    this.key = key;
    this.value = value;
  }

  private final String key;
  private final T value;

  @Override
  public Device apply(Device state) {
    // The value keeps its own type; the subclasses fix T to String, Boolean, Number or Date.
    state.setAttribute(key, value);
    return state;
  }

  @Override
  public Map getKeyValuePairs() {
    Map keyValuePairs = new HashMap();
    // A single pair keyed by the attribute name; a null value is put as null.
    keyValuePairs.put(key, value);
    return keyValuePairs;
  }

  @Override
  public boolean alreadyAppliedToState(Device device) {

    final String existingAttributeValue = device.getAttributeStringValue(key);

    // A null value always counts as already applied. Otherwise value.toString() is compared with
    // the stored string, so Integer 5 compares as "5" and Double 5.0 as "5.0", and the two do not
    // match.
    return value != null ?
      TextUtils.equals(existingAttributeValue, value.toString()) : true;
  }

  /**
   * Represents {@link SetCustom} command with {@link String} value type
   */
  public static class StringAttribute extends SetCustom<String> {

    public static final String NAME = "SetCustomStringAttribute";

    public StringAttribute(String key, String value) {
      super(key, value);
    }

    @Override
    protected String getCommandType() {
      return NAME;
    }
  }

  /**
   * Represents {@link SetCustom} command with {@link Boolean} value type
   */
  public static class BooleanAttribute extends SetCustom<Boolean> {

    public static final String NAME = "SetCustomBooleanAttribute";

    public BooleanAttribute(String key, Boolean value) {
      super(key, value);
    }

    @Override
    protected String getCommandType() {
      return NAME;
    }
  }

  /**
   * Represents {@link SetCustom} command with {@link Number} value type
   */
  public static class NumericAttribute extends SetCustom<Number> {

    public static final String NAME = "SetCustomNumericAttribute";

    public NumericAttribute(String key, Number value) {
      super(key, value);
    }

    @Override
    protected String getCommandType() {
      return NAME;
    }
  }

  /**
   * Represents {@link SetCustom} command with {@link Date} value type
   */
  public static class DateAttribute extends SetCustom<Date> {

    public static final String NAME = "SetCustomDateAttribute";

    public DateAttribute(String key, Date value) {
      super(key, value);
    }

    @Override
    protected String getCommandType() {
      return NAME;
    }
  }
}
