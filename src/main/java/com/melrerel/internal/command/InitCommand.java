package com.melrerel.internal.command;

/**
 * Marks a command that initializes a state.
 */
public interface InitCommand {
}
