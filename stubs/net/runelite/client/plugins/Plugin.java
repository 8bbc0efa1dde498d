package net.runelite.client.plugins;

import com.google.inject.Binder;
import com.google.inject.Module;

/** Stand-in for the client's Plugin: a Guice module that the client starts and stops. */
public abstract class Plugin implements Module {
    @Override
    public void configure(Binder binder) {
    }

    public void startUp() throws Exception {
    }

    public void shutDown() throws Exception {
    }
}
