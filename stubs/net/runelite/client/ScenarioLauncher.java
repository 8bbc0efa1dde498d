package net.runelite.client;

import com.google.inject.Guice;
import com.google.inject.Injector;

import gg.normetro.plugins.agility.SquireAgilityPlugin;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.io.Reader;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import javax.imageio.ImageIO;

import net.runelite.api.Client;
import net.runelite.api.Item;
import net.runelite.api.Player;
import net.runelite.api.Skill;
import net.runelite.api.TileItem;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.ChatMessage;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.Subscribe;
import net.runelite.client.ui.overlay.OverlayManager;
import net.runelite.client.ui.overlay.OverlayPanel;
import net.unethicalite.client.Static;

/**
 * Stand-in for the game client's part: builds the world and the stored settings from a
 * scenario, loads the plugin as the client does, ticks it, hands it the chat lines and renders
 * its overlays. The scenario keys are listed in README.md.
 */
public class ScenarioLauncher {
    private final Properties scenario;
    private final Client client;
    private final OverlayManager overlayManager = new OverlayManager();
    private final SquireAgilityPlugin plugin = new SquireAgilityPlugin();

    public ScenarioLauncher(Properties scenario) {
        this.scenario = scenario;
        client = new Client(new Player(tile(scenario.getProperty("player", "0,0,0")),
                Integer.parseInt(scenario.getProperty("animation", "-1")),
                Boolean.parseBoolean(scenario.getProperty("moving"))));
        Static.setClient(client);
        ConfigManager configManager = new ConfigManager();
        for (String key : scenario.stringPropertyNames()) {
            configManager.setConfiguration(key, scenario.getProperty(key));
            String[] parts = key.split("\\.", 2);
            switch (parts[0]) {
                case "level":
                    client.setRealSkillLevel(Skill.valueOf(parts[1]), Integer.parseInt(scenario.getProperty(key)));
                    break;
                case "boosted":
                    client.setBoostedSkillLevel(Skill.valueOf(parts[1]), Integer.parseInt(scenario.getProperty(key)));
                    break;
                case "varbit":
                    client.setVarbit(Integer.parseInt(parts[1]), Integer.parseInt(scenario.getProperty(key)));
                    break;
                default:
                    break;
            }
        }
        client.setRunEnergy(Integer.parseInt(scenario.getProperty("runEnergy", "100")));
        client.setStaminaBoosted(Boolean.parseBoolean(scenario.getProperty("stamina")));
        client.setHealthPercent(Integer.parseInt(scenario.getProperty("health", "100")));
        for (String item : numbered("inventory")) {
            String[] fields = item.split(";", -1);
            client.getInventory().add(new Item(Integer.parseInt(fields[0]), fields[1],
                    Boolean.parseBoolean(fields[2]), fields[3].isEmpty() ? List.of() : Arrays.asList(fields[3].split(","))));
        }
        for (String item : numbered("ground")) {
            String[] fields = item.split(";");
            client.getTileItems().add(new TileItem(Integer.parseInt(fields[0]), fields[1], tile(fields[2]),
                    Integer.parseInt(fields[3]), Boolean.parseBoolean(fields[4])));
        }
        for (String object : numbered("object")) {
            String[] fields = object.split(";");
            client.getTileObjects().add(new TileObject(fields[0], tile(fields[1])));
        }
        plugin.setPaintDisabled(Boolean.parseBoolean(scenario.getProperty("paintOff")));

        Injector injector = Guice.createInjector(binder -> {
            binder.bind(Client.class).toInstance(client);
            binder.bind(ConfigManager.class).toInstance(configManager);
            binder.bind(OverlayManager.class).toInstance(overlayManager);
        });
        injector.createChildInjector(binder -> {
            binder.bind(SquireAgilityPlugin.class).toInstance(plugin);
            binder.install(plugin);
        });
    }

    public static void main(String[] args) throws Exception {
        Properties scenario = new Properties();
        try (Reader reader = Files.newBufferedReader(Path.of(args[0]))) {
            scenario.load(reader);
        }
        new ScenarioLauncher(scenario).run(System.out);
    }

    public void run(PrintStream out) throws Exception {
        plugin.startUp();
        int ticks = Integer.parseInt(scenario.getProperty("ticks", "1"));
        for (int tick = 1; tick <= ticks; tick++) {
            List<String> actions = tick();
            out.println("tick " + tick + ": " + plugin.getManager().getCurrentTask() + " " + actions);
        }
        for (String line : numbered("chat")) {
            post(new ChatMessage(line));
        }
        for (String line : renderOverlays(scenario.getProperty("overlay"))) {
            out.println("overlay: " + line);
        }
        plugin.shutDown();
    }

    /** One game tick of the plugin's tasks; what they did to the world, in order. */
    public List<String> tick() {
        List<String> log = client.getLog();
        int before = log.size();
        plugin.getManager().run();
        return new ArrayList<>(log.subList(before, log.size()));
    }

    /** Hands an event to each of the plugin's @Subscribe methods that takes it. */
    public void post(Object event) throws ReflectiveOperationException {
        // Only public methods are found here, so a non-public @Subscribe method gets no events,
        // while RuneLite's event bus also registers the class's declared non-public methods.
        for (Method method : plugin.getClass().getMethods()) {
            if (method.isAnnotationPresent(Subscribe.class) && method.getParameterTypes()[0].isInstance(event)) {
                method.invoke(plugin, event);
            }
        }
    }

    /** Renders the registered overlays, to a PNG file where a path is given; the lines drawn. */
    public List<String> renderOverlays(String pngPath) throws IOException {
        // Every overlay draws onto one 300 by 160 image from the same origin, and the position
        // each one sets is not used; RuneLite's overlay renderer places each overlay at its own
        // position.
        BufferedImage image = new BufferedImage(300, 160, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        List<String> lines = new ArrayList<>();
        for (OverlayPanel overlay : overlayManager.getOverlays()) {
            if (overlay.render(graphics) != null) {
                lines.addAll(overlay.getLines());
            }
        }
        graphics.dispose();
        if (pngPath != null) {
            ImageIO.write(image, "png", new File(pngPath));
        }
        return lines;
    }

    public SquireAgilityPlugin getPlugin() {
        return plugin;
    }

    public OverlayManager getOverlayManager() {
        return overlayManager;
    }

    public Client getClient() {
        return client;
    }

    /** The values of KEY.1, KEY.2, ... up to the first one missing. */
    private List<String> numbered(String key) {
        List<String> values = new ArrayList<>();
        for (int n = 1; scenario.containsKey(key + "." + n); n++) {
            values.add(scenario.getProperty(key + "." + n));
        }
        return values;
    }

    private static WorldPoint tile(String text) {
        String[] coordinates = text.split(",");
        return new WorldPoint(Integer.parseInt(coordinates[0].trim()), Integer.parseInt(coordinates[1].trim()),
                Integer.parseInt(coordinates[2].trim()));
    }
}
