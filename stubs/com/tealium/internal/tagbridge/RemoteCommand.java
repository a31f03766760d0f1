// Stand-in for the Tealium Android library's com.tealium.internal.tagbridge.RemoteCommand: a
// named command the tag bridge invokes, with its Response.
package com.tealium.internal.tagbridge;

public abstract class RemoteCommand {

    public static class Response {
    }

    private final String name;
    private final String description;

    public RemoteCommand(String name, String description) {
        this.name = name;
        this.description = description;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    protected abstract void onInvoke(Response response);
}
