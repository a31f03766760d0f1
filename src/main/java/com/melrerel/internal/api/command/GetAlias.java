/*
 * Writes an alias into device state only when built with persist true; the alias itself is
 * supplied later through setAlias, and apply leaves state unchanged until then.
 */
package com.melrerel.internal.api.command;

import com.melrerel.internal.command.Command;
import com.melrerel.internal.model.Device;

public class GetAlias extends Command<Device> {
    private boolean persist;
    private String alias;
    private static final String ALIAS_KEY = "alias";
    public static final String NAME = "GetAlias";

    public GetAlias(boolean persist) {
        this.persist = persist;
    }

    @Override
    public Device apply(Device state) {
        // Skips both null and the literal text "null", so neither replaces the stored alias.
        if (alias != null && persist && !alias.equals("null")) {
            state.alias = alias;
        }
        return state;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    @Override
    protected String getCommandType() {
        return NAME;
    }

    public String getKey() {
        return ALIAS_KEY;
    }
}
