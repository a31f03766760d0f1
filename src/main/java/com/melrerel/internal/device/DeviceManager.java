/*
 * Holds what device handling needs: the context, event bus, registration processor, the device
 * command store and the command queue. All are fixed at construction.
 */
package com.melrerel.internal.device;

import android.content.Context;

import com.melrerel.internal.commandstore.CommandQueue;
import com.melrerel.internal.commandstore.CommandStore;
import com.melrerel.internal.eventbus.EventBus;

public class DeviceManager {

    private final Context context;
    private final EventBus eventBus;
    private final RegistrationProcessor registrationProcessor;
    private final CommandStore deviceCommandStore;
    private final CommandQueue commandQueue;

    /**
     * The CommandStore passed here should be the device store; it has the same type as the server
     * proxy store, so a mix-up compiles.
     */
    public DeviceManager(Context context, EventBus eventBus, RegistrationProcessor registrationProcessor,
                         CommandStore deviceCommandStore, CommandQueue commandQueue) {
        this.context = context;
        this.eventBus = eventBus;
        this.registrationProcessor = registrationProcessor;
        this.deviceCommandStore = deviceCommandStore;
        this.commandQueue = commandQueue;
    }
}
