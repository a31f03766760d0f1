package com.melrerel.internal.command;

import com.melrerel.internal.network.Networkable;

import java.util.UUID;

/**
 * An SDK command: a change to a state of type T that can also be sent to the server.
 *
 * @param <T> the type of the state the command changes
 */
public abstract class Command<T> implements Networkable {

    private final String id = UUID.randomUUID().toString();

    /**
     * Applies this command to the given state.
     *
     * @return the state after the command
     */
    public abstract T apply(T state);

    protected abstract String getCommandType();

    /**
     * @return whether the state already holds what this command sets
     */
    public boolean alreadyAppliedToState(T state) {
        return false;
    }

    @Override
    public String getId() {
        return id;
    }
}
