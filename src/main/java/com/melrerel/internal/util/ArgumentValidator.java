package com.melrerel.internal.util;

/**
 * Checks the arguments handed to the SDK.
 */
public final class ArgumentValidator {

    private ArgumentValidator() {
    }

    /**
     * @throws IllegalArgumentException when an argument is null
     */
    public static void validate(Object... arguments) {
        if (arguments == null) {
            throw new IllegalArgumentException("Arguments must not be null");
        }
        for (int i = 0; i < arguments.length; i++) {
            if (arguments[i] == null) {
                throw new IllegalArgumentException("Argument " + i + " must not be null");
            }
        }
    }
}
