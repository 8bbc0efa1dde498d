package gg.normetro.client.plugins.fw;

import net.unethicalite.api.commons.Time;

/** Replacement for the task framework's Task: one step a plugin may take each tick. */
public abstract class Task {
    /** True when the task acted. */
    public abstract boolean run();

    protected void sleep(int ticks) {
        Time.sleepTicks(ticks);
    }
}
