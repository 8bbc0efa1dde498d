/*
 * Takes one course step per tick: it chooses the course from the config, records it on the plugin
 * for the other tasks to read, and clicks the current obstacle with that obstacle's action.
 */
package agility.course;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.plugins.agility.AgilityConfig;
import gg.normetro.plugins.agility.SquireAgilityPlugin;

import net.runelite.api.Player;
import net.runelite.api.TileObject;
import net.unethicalite.api.entities.Players;

@TaskDesc(name = "Walking course")
public class WalkCourseTask extends Task {
    private final SquireAgilityPlugin plugin;
    private final AgilityConfig config;

    @Inject
    public WalkCourseTask(SquireAgilityPlugin plugin, AgilityConfig config) {
        this.plugin = plugin;
        this.config = config;
    }

    /**
     * Sets the plugin's course, then clicks the obstacle for the player's tile while the player
     * is idle. True only when it clicked.
     */
    public boolean run() {
        // The course is chosen again every tick, so a config change or a level-up under
        // progressive takes effect on the next tick.
        AgilityCourse course = config.progressive() ? AgilityCourse.getProgressiveCourse() : config.course();
        // Set before the idle check, so the plugin's course is refreshed even on ticks with no
        // click; the tests' runningTick relies on this first tick.
        plugin.setTask(course);

        Player local = Players.getLocal();
        NamedTarget target = course.getTarget();
        // Waiting while the player moves or animates keeps it from clicking again in the middle of
        // an obstacle.
        if (local.isMoving() || local.isAnimating() || target == null) {
            return false;
        }
        TileObject obstacle = target.findNearestObject();
        // No matching object is found, so it returns false and lets the later tasks run this tick.
        if (obstacle == null) {
            return false;
        }
        obstacle.interact(target.getLabel());
        return true;
    }
}
