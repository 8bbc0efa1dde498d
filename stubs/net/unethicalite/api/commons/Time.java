package net.unethicalite.api.commons;

import java.time.Duration;

import net.unethicalite.client.Static;

/** Stand-in for the static time API: a sleep is written to the world's log, not waited. */
public class Time {
    public static String format(Duration duration) {
        long seconds = duration.getSeconds();
        return String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    public static void sleepTicks(int ticks) {
        Static.getClient().log("sleep " + ticks);
    }
}
