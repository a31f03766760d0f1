package com.melrerel.internal.persistence;

import com.melrerel.internal.command.CommandProcessor;

public class Serializer<T> {

    private final Obfuscator<T> obfuscator;
    private final CommandProcessor commandProcessor;

    public Serializer(Obfuscator<T> obfuscator, CommandProcessor commandProcessor) {
        this.obfuscator = obfuscator;
        this.commandProcessor = commandProcessor;
    }
}
