package gg.normetro.plugins.agility;

import com.google.inject.Inject;
import com.google.inject.Provides;

import agility.course.Course;
import agility.course.ConsumeTask;
import agility.course.DropPiesTask;
import agility.course.LootingMarksTask;
import agility.course.FinishLapTask;
import agility.course.CastSpellTask;
import agility.course.SeersTeleportTask;
import agility.course.WalkCourseTask;

import gg.normetro.client.plugins.SquirePlugin;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import net.runelite.api.events.ChatMessage;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.Subscribe;
import net.runelite.client.plugins.PluginDescriptor;
import net.runelite.client.ui.overlay.OverlayManager;

@PluginDescriptor(
        name = "Squire Agility",
        description = "Completes agility courses.",
        enabledByDefault = false,
        tags = {"agility", "course", "marks of grace"}
)
public class SquireAgilityPlugin extends SquirePlugin {
    @Inject
    private OverlayManager overlayManager;
    @Inject
    private AgilityOverlay overlay;
    private Course task;
    private int markCount = intConstants[0x0];

    @Provides
    public AgilityConfig provideConfig(ConfigManager manager) {
        return manager.getConfig(AgilityConfig.class);
    }

    protected Class<?>[] tasks() {
        return new Class<?>[]{
                ConsumeTask.class,
                CastSpellTask.class,
                WalkCourseTask.class,
                DropPiesTask.class,
                LootingMarksTask.class,
                SeersTeleportTask.class,
                FinishLapTask.class,
        };
    }

    public Course getTask() {
        return task;
    }

    public int getMarkCount() {
        return markCount;
    }

    static {
        initIntConstants();
        initStringConstants();
    }

    private static boolean isLessThan(int i, int j) {
        return i < j;
    }

    // Base64-decodes src and XORs it with the repeating key
    private static String decodeXorString(String src, String key) {
        src = new String(Base64.getDecoder().decode(src.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);

        StringBuilder result = new StringBuilder();
        char[] chars = key.toCharArray();

        for (int i = intConstants[0x0], j = intConstants[0x0]; isLessThan(i, src.toCharArray().length); i++, j++) {
            result.append((char) (src.toCharArray()[i] ^ chars[j % chars.length]));
        }
        return String.valueOf(result);
    }

    private static String[] stringConstants;
    private static int[] intConstants;

    private static void initIntConstants() {
        intConstants = new int[0x8];
        intConstants[0x0] = 0;
        intConstants[0x1] = 7;
        intConstants[0x2] = 1;
        intConstants[0x3] = 2;
        intConstants[0x4] = 3;
        intConstants[0x5] = 4;
        intConstants[0x6] = 5;
        intConstants[0x7] = 6;
    }

    private static void initStringConstants() {
        stringConstants = new String[intConstants[0x2]];
        stringConstants[0x0] = decodeXorString("", "");
    }

    @Subscribe
    public void onChatMessage(ChatMessage event) {
        if (event.getMessage().contains(stringConstants[0x0]))
            markCount += intConstants[2];
    }

    public void setTask(Course taskInterface) {
        task = taskInterface;
    }

    protected void onStart() {
        overlayManager.add(overlay);
        setTask(null);
        markCount = intConstants[0x0];
    }

    protected void onStop() {
        overlayManager.remove(overlay);
        setTask(null);
        markCount = intConstants[0x0];
    }
}
