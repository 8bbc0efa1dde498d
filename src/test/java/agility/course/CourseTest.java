/*
 * Starts the plugin in a scenario made of property lines (player tile, objects, config keys) and
 * compares, after one tick, the ordered action log that the stub client keeps.
 */
package agility.course;

import static org.junit.jupiter.api.Assertions.assertEquals;

import gg.normetro.plugins.agility.Scenarios;

import java.util.List;

import net.runelite.client.ScenarioLauncher;

import org.junit.jupiter.api.Test;

class CourseTest {
    /**
     * Object lines take the form name;x,y,plane. These two stand on the tiles of the first and
     * third Seers' Village obstacles.
     */
    private static final String WALL = "object.1=Wall;2729,3489,0";
    private static final String TIGHTROPE = "object.2=Tightrope;2710,3489,2";

    @Test
    void clicksTheObstacleOfThePlayersTileWithItsAction() {
        assertEquals(List.of("interact object Wall at 2729,3489,0 Climb-up"),
                Scenarios.start("player=2729,3489,0", WALL, TIGHTROPE).tick());
        // 2710,3492,2 lies in the Tightrope area (x 2705 to 2713, y 3488 to 3495, plane 2), so the
        // Tightrope is clicked even though the player is not on its tile.
        assertEquals(List.of("interact object Tightrope at 2710,3489,2 Cross"),
                Scenarios.start("player=2710,3492,2", WALL, TIGHTROPE).tick());
    }

    @Test
    void movingPlayerGetsNoClick() {
        // moving=true makes WalkCourseTask wait, and FinishLapTask also waits while the player
        // moves, so nothing is logged.
        assertEquals(List.of(), Scenarios.start("player=2729,3489,0", "moving=true", WALL).tick());
    }

    @Test
    void progressiveCourseFollowsTheRealAgilityLevel() {
        ScenarioLauncher seers = Scenarios.start("progressive=true", "level.AGILITY=60", "boosted.AGILITY=90");
        seers.tick();
        assertEquals(AgilityCourse.SEERS_VILLAGE, seers.getPlugin().getTask());

        ScenarioLauncher ardougne = Scenarios.start("progressive=true", "level.AGILITY=90");
        ardougne.tick();
        assertEquals(AgilityCourse.ARDOUGNE, ardougne.getPlugin().getTask());
    }

    @Test
    void playerOffTheCourseIsWalkedToTheStart() {
        // 2704,3464,0 is in no Seers' Village area, so getTarget gives null and FinishLapTask
        // walks to the Wall's tile.
        assertEquals(List.of("walk to 2729,3489,0"), Scenarios.start("player=2704,3464,0", WALL).tick());
    }
}
