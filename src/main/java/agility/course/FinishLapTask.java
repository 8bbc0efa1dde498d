package agility.course;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.plugins.agility.SquireAgilityPlugin;

import net.runelite.api.Player;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.movement.Movement;

@TaskDesc(name = "Finishing lap")
public class FinishLapTask extends Task {
    private final SquireAgilityPlugin plugin;

    @Inject
    public FinishLapTask(SquireAgilityPlugin plugin) {
        this.plugin = plugin;
    }

    /**
     * Walks an idle player who is off the course (the lap ended, or the player fell) back to its
     * start. True only when it walked.
     */
    public boolean run() {
        Course course = plugin.getTask();
        Player local = Players.getLocal();
        if (course == null || course.getTarget() != null || local.isMoving() || local.isAnimating()) {
            return false;
        }
        Movement.walkTo(course.getStart().getWorldLocation());
        return true;
    }
}
