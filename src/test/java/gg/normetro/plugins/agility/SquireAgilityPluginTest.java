/*
 * Checks the plugin's wiring through Scenarios: the tasks and overlay it registers on start and
 * removes on stop, mark counting from chat, and the text its overlay paints.
 */
package gg.normetro.plugins.agility;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import agility.course.CastSpellTask;
import agility.course.ConsumeTask;
import agility.course.DropPiesTask;
import agility.course.FinishLapTask;
import agility.course.LootingMarksTask;
import agility.course.SeersTeleportTask;
import agility.course.WalkCourseTask;

import java.util.List;
import java.util.stream.Collectors;

import net.runelite.api.events.ChatMessage;
import net.runelite.client.ScenarioLauncher;

import org.junit.jupiter.api.Test;

class SquireAgilityPluginTest {
    @Test
    void startsItsTasksAndOverlayAndStopsThem() {
        ScenarioLauncher launcher = Scenarios.start();
        SquireAgilityPlugin plugin = launcher.getPlugin();

        // The stub TaskManager sorts by descending priority and keeps the handover order on ties,
        // so this list pins both the priorities and the order the plugin hands its tasks over;
        // looting comes first and finishing the lap last.
        List<Class<?>> order = plugin.getManager().getTasks().stream().map(Object::getClass).collect(Collectors.toList());
        assertEquals(List.of(LootingMarksTask.class, CastSpellTask.class, SeersTeleportTask.class, ConsumeTask.class,
                WalkCourseTask.class, DropPiesTask.class, FinishLapTask.class), order);
        // Exactly one overlay is added on start, and shutDown removes it and clears the tasks.
        assertEquals(1, launcher.getOverlayManager().getOverlays().size());
        assertEquals(0, plugin.getMarkCount());

        plugin.shutDown();
        assertTrue(launcher.getOverlayManager().getOverlays().isEmpty());
        assertTrue(plugin.getManager().getTasks().isEmpty());
    }

    @Test
    void chatMessageCountsAMark() throws Exception {
        ScenarioLauncher launcher = Scenarios.start();

        // Posting this chat text raises the mark count from 0 to 1.
        launcher.post(new ChatMessage("You found a Mark of grace."));

        assertEquals(1, launcher.getPlugin().getMarkCount());
    }

    @Test
    void overlayPaintsTheCurrentTaskAndCourseUnlessPaintIsOff() throws Exception {
        ScenarioLauncher launcher = Scenarios.start("player=2729,3489,0", "object.1=Wall;2729,3489,0");
        // Before the first tick the current task is still null, and the overlay paints it as the
        // text null.
        assertTrue(launcher.renderOverlays(null).contains("  null"), "renders before the first tick");
        launcher.tick();

        String lines = String.join("\n", launcher.renderOverlays(null));
        // After one tick at the Wall, WalkCourseTask acted, so its TaskDesc name is the current
        // task and the course is shown by its enum name.
        assertTrue(lines.contains("Walking course"), lines);
        assertTrue(lines.contains("SEERS_VILLAGE"), lines);

        ScenarioLauncher paintOff = Scenarios.start("player=2729,3489,0", "object.1=Wall;2729,3489,0", "paintOff=true");
        paintOff.tick();
        // paintOff=true makes the overlay render no lines.
        assertTrue(paintOff.renderOverlays(null).isEmpty());
    }
}
