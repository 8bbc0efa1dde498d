package gg.normetro.client.plugins.fw;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Replacement for the task framework's TaskManager: runs a plugin's tasks once a tick, by
 * descending priority and, on a tie, in the order they were handed over.
 */
public class TaskManager {
    private static final Logger log = LoggerFactory.getLogger(TaskManager.class);

    private final List<Task> tasks = new ArrayList<>();
    private String currentTask;

    public void setTasks(List<Task> newTasks) {
        tasks.clear();
        tasks.addAll(newTasks);
        tasks.sort(Comparator.comparingInt(task -> -describe(task).priority()));
    }

    /** The tasks in the order a tick runs them. */
    public List<Task> getTasks() {
        return tasks;
    }

    public String getCurrentTask() {
        return currentTask;
    }

    /**
     * One tick: each task runs in turn; the one that acted last is the current task. A blocking
     * task that acted ends the tick, and so does a task that stopped the plugin.
     */
    public void run() {
        for (Task task : new ArrayList<>(tasks)) {
            if (tasks.isEmpty()) {
                return;
            }
            TaskDesc desc = describe(task);
            try {
                if (!task.run()) {
                    continue;
                }
            } catch (RuntimeException e) {
                log.warn("Task {} failed", desc.name(), e);
                continue;
            }
            currentTask = desc.name();
            if (desc.blocking()) {
                return;
            }
        }
    }

    private static TaskDesc describe(Task task) {
        return task.getClass().getAnnotation(TaskDesc.class);
    }
}
