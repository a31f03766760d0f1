/*
 * Command store identified by a name and backed by the given Persistence.
 */
package com.melrerel.internal.commandstore;

import com.melrerel.internal.persistence.Persistence;

public class CommandStore {

    private final Persistence persistence;
    private final String name;

    public CommandStore(Persistence persistence, String name) {
        this.persistence = persistence;
        this.name = name;
    }
}
