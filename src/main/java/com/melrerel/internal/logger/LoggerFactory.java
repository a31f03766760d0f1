/*
 * Keeps three shared Logger instances, each with its own tag, created once when the class loads.
 */
package com.melrerel.internal.logger;

/**
 * Hands out the SDK's loggers.
 */
public final class LoggerFactory {

    private static final Logger LOGGER = new Logger("Melrerel");
    private static final Logger DEBUG_LOGGER = new Logger("MelrerelDebug");
    private static final Logger DEV_LOGGER = new Logger("MelrerelDev");

    /**
     * Private, so the class is used only through its static accessors and is never instantiated.
     */
    private LoggerFactory() {
    }

    public static Logger getLogger() {
        return LOGGER;
    }

    public static Logger getDebugLogger() {
        return DEBUG_LOGGER;
    }

    public static Logger getDevLogger() {
        return DEV_LOGGER;
    }
}
