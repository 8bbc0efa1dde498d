package gg.normetro.plugins.agility;

import java.io.IOException;
import java.io.StringReader;
import java.io.UncheckedIOException;
import java.util.Properties;

import net.runelite.client.ScenarioLauncher;

/** Builds a scenario from its lines and starts the plugin in it through the launcher. */
public final class Scenarios {
    private Scenarios() {
    }

    public static ScenarioLauncher start(String... lines) {
        Properties scenario = new Properties();
        try {
            scenario.load(new StringReader(String.join("\n", lines)));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        ScenarioLauncher launcher = new ScenarioLauncher(scenario);
        launcher.getPlugin().startUp();
        return launcher;
    }
}
