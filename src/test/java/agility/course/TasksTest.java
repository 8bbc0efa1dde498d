/*
 * Runs the plugin's whole task chain for a tick and checks the stub client's action log. Ground
 * lines take the form id;name;x,y,plane;quantity;reachable, and inventory lines take the form
 * id;name;noted;actions. The other lines set config keys, levels, varbits and the player's state.
 */
package agility.course;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gg.normetro.plugins.agility.Scenarios;

import java.util.ArrayList;
import java.util.List;

import net.runelite.api.Item;
import net.runelite.client.ScenarioLauncher;

import org.junit.jupiter.api.Test;

/** The first commit's tasks, each run in a tick as the plugin joins them. */
class TasksTest {
    private static final String MARK = "11849;Mark of grace;";

    /**
     * Starts a fresh plugin for each call, so no state carries over between scenarios.
     */
    private static List<String> tick(String... scenario) {
        return Scenarios.start(scenario).tick();
    }

    /** The second tick: the first sets the plugin's course, which casting reads. */
    private static List<String> runningTick(String... scenario) {
        ScenarioLauncher launcher = Scenarios.start(scenario);
        launcher.tick();
        return launcher.tick();
    }

    /**
     * Appends lines to a scenario; if a key repeats, Properties.load keeps the last value, so a
     * line added here can override a base line.
     */
    private static String[] with(String[] scenario, String... more) {
        List<String> lines = new ArrayList<>(List.of(scenario));
        lines.addAll(List.of(more));
        return lines.toArray(new String[0]);
    }

    @Test
    void looterClicksTheNearestReachableMarkOnThePlayersPlane() {
        // Only ground.2 qualifies: ground.1 is unreachable, ground.3 is on plane 3 while the
        // player is on plane 2, and ground.4 is coins.
        assertEquals(List.of("interact ground item Mark of grace at 2713,3492,2 "),
                tick("player=2710,3492,2", "ground.1=" + MARK + "2711,3492,2;1;false",
                        "ground.2=" + MARK + "2713,3492,2;1;true", "ground.3=" + MARK + "2710,3492,3;1;true",
                        "ground.4=995;Coins;2710,3493,2;1;true"));
    }

    @Test
    void looterSkipsWhenTheInventoryIsFullWithoutAMark() {
        List<String> full = new ArrayList<>(List.of("player=2710,3492,2", "ground.1=" + MARK + "2713,3492,2;1;true"));
        // Fills slots 1 to 27 and leaves slot 28 to each case. A 28th log leaves no room, so
        // nothing is looted, but a mark already held in slot 28 still lets the mark be taken.
        for (int slot = 1; slot < 28; slot++) {
            full.add("inventory." + slot + "=1511;Logs;false;Drop");
        }
        String[] scenario = full.toArray(new String[0]);

        assertEquals(List.of(), tick(with(scenario, "inventory.28=1511;Logs;false;Drop")));
        assertEquals(List.of("interact ground item Mark of grace at 2713,3492,2 "),
                tick(with(scenario, "inventory.28=" + MARK + "false;")));
    }

    @Test
    void looterWaitsForAStackOfMarkLootAmountOnArdougne() {
        // Level 90 and 2672,3305,3 put the player inside Ardougne's second obstacle area. A stack
        // of 2 is under the amount of 3 and is left; a stack of 3 is looted.
        String[] scenario = {"course=ARDOUGNE", "level.AGILITY=90", "markLootAmount=3", "player=2672,3305,3"};

        assertEquals(List.of(), tick(with(scenario, "ground.1=" + MARK + "2672,3307,3;2;true")));
        assertEquals(List.of("interact ground item Mark of grace at 2672,3307,3 "),
                tick(with(scenario, "ground.1=" + MARK + "2672,3307,3;3;true")));
    }

    @Test
    void looterHoldsTheTickWhileThePlayerMoves() {
        ScenarioLauncher launcher = Scenarios.start("player=2710,3492,2", "moving=true",
                "ground.1=" + MARK + "2713,3492,2;1;true");

        assertEquals(List.of(), launcher.tick());
        // The current task is set only when a task reports that it acted, so the looter claims
        // this tick with nothing logged.
        assertEquals("Looting marks", launcher.getPlugin().getManager().getCurrentTask());
    }

    @Test
    void consumerStopsThePluginWithoutFoodAtStopAtHp() {
        String[] scenario = {"player=2729,3489,0", "object.1=Wall;2729,3489,0"};
        ScenarioLauncher low = Scenarios.start(with(scenario, "health=50"));

        // Health 50 equals the default stopAtHp and no food is held, so the plugin stops: nothing
        // is logged and its overlay is removed.
        assertEquals(List.of(), low.tick());
        assertTrue(low.getOverlayManager().getOverlays().isEmpty());
        // The tasks are gone after the stop, so a later tick still does nothing.
        assertEquals(List.of(), low.tick());

        assertEquals(List.of("interact object Wall at 2729,3489,0 Climb-up"), tick(with(scenario, "health=51")));
    }

    @Test
    void casterImbuesWhileTheImbueVarbitIsClear() {
        // moving=true keeps WalkCourseTask from clicking, so only the cast is logged.
        String[] running = {"player=2729,3489,0", "moving=true", "imbue=true"};

        assertEquals(List.of("cast MAGIC_IMBUE"), runningTick(running));
        // With varbit 5438 set, no imbue is cast.
        assertEquals(List.of(), runningTick(with(running, "varbit.5438=1")));
        // An idle player gets no cast.
        assertEquals(List.of(), runningTick("player=2729,3489,0", "imbue=true"));
    }

    @Test
    void casterAlchsTheChosenItemWithTheSpellTheLevelAllows() {
        String[] running = {"player=2729,3489,0", "moving=true", "alch=true", "level.MAGIC=55",
                "inventory.1=1511;Logs;false;", "inventory.2=856;Yew longbow;true;"};

        // Magic level 55 gives high alchemy on the noted Yew longbow, because alchIds is empty.
        assertEquals(List.of("cast HIGH_LEVEL_ALCHEMY on Yew longbow"), runningTick(running));
        // A boosted Magic of 54 drops to low alchemy, so the boosted level picks the spell and the
        // line lies between 54 and 55.
        assertEquals(List.of("cast LOW_LEVEL_ALCHEMY on Yew longbow"), runningTick(with(running, "boosted.MAGIC=54")));
        assertEquals(List.of("cast HIGH_LEVEL_ALCHEMY on Logs"), runningTick(with(running, "alchIds=1511")));
    }

    @Test
    void casterWaitsOnlyWhileAnAlchemyAnimationPlays() {
        String[] running = {"player=2729,3489,0", "moving=true", "imbue=true"};

        // Either of these two animation ids adds a 3-tick sleep before the cast; -1, no animation,
        // adds none.
        assertEquals(List.of("sleep 3", "cast MAGIC_IMBUE"), runningTick(with(running, "animation=713")));
        assertEquals(List.of("sleep 3", "cast MAGIC_IMBUE"), runningTick(with(running, "animation=712")));
        assertEquals(List.of("cast MAGIC_IMBUE"), runningTick(with(running, "animation=-1")));
    }

    @Test
    void pieDishesAreDroppedAndNothingElse() {
        ScenarioLauncher launcher = Scenarios.start("player=2729,3489,0", "inventory.1=2313;Pie dish;false;Drop",
                "inventory.2=1511;Logs;false;Drop", "inventory.3=2313;Pie dish;false;Drop");

        // Both pie dishes are dropped in one tick, and the Logs, which also offer Drop, are left.
        assertEquals(List.of("interact item Pie dish Drop", "interact item Pie dish Drop"), launcher.tick());
        assertEquals(List.of("Logs"), launcher.getClient().getInventory().stream().map(Item::getName).toList());
        // Once no pie dish remains, the next tick logs nothing.
        assertEquals(List.of(), launcher.tick());
    }

    @Test
    void seersTeleportEndsTheLapWithinFiveTilesOfTheSpot() {
        String[] teleport = {"seersTeleport=true", "player=2700,3462,0"};
        List<String> near = tick(teleport);
        // 2700,3462,0 is within five tiles of the teleport spot, so the Camelot teleport is used
        // in place of walking back.
        assertEquals(1, near.size());
        assertTrue(near.get(0).startsWith("interact widget CAMELOT_TELEPORT"), near.toString());

        // One tile west, at 2699, is past five tiles, so the lap ends with a walk to the start.
        assertEquals(List.of("walk to 2729,3489,0"), tick("seersTeleport=true", "player=2699,3462,0"));
        assertEquals(List.of("walk to 2729,3489,0"), tick("player=2700,3462,0"));
        // On Pollnivneach the setting has no effect, and the player walks to the Basket's tile.
        assertEquals(List.of("walk to 3351,2961,0"), tick(with(teleport, "course=POLLNIVNEACH")));
    }
}
