package com.melrerel;

/**
 * Options the SDK is started with.
 */
public class MelrerelOptions {

    public String sdkKey;
    public String googleProjectId;
    public ServerForUsing server;

    /**
     * The server the SDK talks to.
     */
    public static class ServerForUsing {

        public final String address;

        private ServerForUsing(String address) {
            this.address = address;
        }

        /**
         * @param server the stored server setting: the server's base address
         * @return the server to use, or null when none is set
         */
        public static ServerForUsing get(String server) {
            if (server == null || server.trim().isEmpty()) {
                return null;
            }
            String address = server.trim();
            while (address.endsWith("/")) {
                address = address.substring(0, address.length() - 1);
            }
            return new ServerForUsing(address);
        }
    }
}
