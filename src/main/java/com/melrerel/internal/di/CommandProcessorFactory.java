/*
 * Dagger Factory that calls PersistenceModule.provideCommandProcessor on each get() call. A null
 * result throws NullPointerException with the shown message.
 */
package com.melrerel.internal.di;

import com.melrerel.internal.command.CommandProcessor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommandProcessorFactory implements Factory<CommandProcessor> {
    private final PersistenceModule module;

    public CommandProcessorFactory(PersistenceModule module) {
        this.module = module;
    }

    @Override
    public CommandProcessor get() {
        return provideCommandProcessor(module);
    }

    public static CommandProcessorFactory create(PersistenceModule module) {
        return new CommandProcessorFactory(module);
    }

    /**
     * Being static, this lets a caller get the value from a module instance without building a
     * factory.
     */
    public static CommandProcessor provideCommandProcessor(PersistenceModule instance) {
        return Preconditions.checkNotNull(instance.provideCommandProcessor(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
