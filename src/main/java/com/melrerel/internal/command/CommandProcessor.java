package com.melrerel.internal.command;

/**
 * Processes the commands the persistence layer reads back.
 */
public class CommandProcessor {
}
