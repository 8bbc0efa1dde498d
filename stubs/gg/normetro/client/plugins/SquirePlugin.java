package gg.normetro.client.plugins;

import com.google.inject.Inject;
import com.google.inject.Injector;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskManager;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;

import net.runelite.client.plugins.Plugin;

/**
 * Replacement for the task framework's plugin: on start it creates the plugin's tasks through
 * its own injector and hands them to its TaskManager; on stop it drops them.
 */
public abstract class SquirePlugin extends Plugin {
    private final TaskManager manager = new TaskManager();
    @Inject
    private Injector injector;
    private Instant started;
    private boolean paintDisabled;

    protected abstract Class<?>[] tasks();

    protected abstract void onStart();

    protected abstract void onStop();

    @Override
    public void startUp() {
        started = Instant.now();
        List<Task> created = new ArrayList<>();
        for (Class<?> type : tasks()) {
            created.add((Task) injector.getInstance(type));
        }
        manager.setTasks(created);
        onStart();
    }

    @Override
    public void shutDown() {
        onStop();
        manager.setTasks(List.of());
    }

    public TaskManager getManager() {
        return manager;
    }

    public Instant getStarted() {
        return started;
    }

    public boolean isPaintDisabled() {
        return paintDisabled;
    }

    public void setPaintDisabled(boolean paintDisabled) {
        this.paintDisabled = paintDisabled;
    }

    /** Stops the plugin: no task runs after this. */
    public void forceStop() {
        shutDown();
    }
}
