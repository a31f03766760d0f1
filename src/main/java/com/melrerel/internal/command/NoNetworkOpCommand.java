package com.melrerel.internal.command;

/**
 * Marks a command that changes only the local state.
 */
public interface NoNetworkOpCommand {
}
