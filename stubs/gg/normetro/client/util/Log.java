package gg.normetro.client.util;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** Replacement for the task framework's log: it logs through slf4j. */
public class Log {
    private static final Logger log = LoggerFactory.getLogger(Log.class);

    public static void info(String message) {
        log.info(message);
    }
}
