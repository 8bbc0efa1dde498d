/*
 * Lists three rooftop agility courses, each with a minimum agility level and an ordered list of
 * obstacles, where every obstacle pairs a tile area with an object name, an action and the tile of
 * that object. getTarget scans the obstacles in order for the first area that holds the local
 * player, and getStart gives the first obstacle to walk back to. WalkCourseTask clicks what
 * getTarget returns, and FinishLapTask reads a null from getTarget as being off the course.
 * getProgressiveCourse picks a constant from the player's real level.
 */
package agility.course;

import java.util.List;

import net.runelite.api.Player;
import net.runelite.api.Skill;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.game.Skills;

public enum AgilityCourse implements Course {
    SEERS_VILLAGE(60,
            new NamedTarget(new TileArea(2725, 3483, 2731, 3490, 0), "Wall", "Climb-up", new WorldPoint(2729, 3489, 0)),
            new NamedTarget(new TileArea(2721, 3490, 2730, 3497, 3), "Gap", "Jump", new WorldPoint(2720, 3492, 3)),
            new NamedTarget(new TileArea(2705, 3488, 2713, 3495, 2), "Tightrope", "Cross", new WorldPoint(2710, 3489, 2)),
            new NamedTarget(new TileArea(2709, 3476, 2716, 3482, 2), "Gap", "Jump", new WorldPoint(2710, 3476, 2)),
            new NamedTarget(new TileArea(2699, 3468, 2716, 3475, 3), "Gap", "Jump", new WorldPoint(2700, 3469, 3)),
            new NamedTarget(new TileArea(2690, 3459, 2703, 3467, 2), "Edge", "Jump", new WorldPoint(2703, 3461, 2))),
    POLLNIVNEACH(70,
            new NamedTarget(new TileArea(3345, 2955, 3355, 2963, 0), "Basket", "Climb-on", new WorldPoint(3351, 2961, 0)),
            new NamedTarget(new TileArea(3346, 2963, 3351, 2967, 1), "Market stall", "Jump-on", new WorldPoint(3349, 2968, 1)),
            new NamedTarget(new TileArea(3352, 2973, 3355, 2976, 1), "Banner", "Grab", new WorldPoint(3359, 2977, 1)),
            new NamedTarget(new TileArea(3360, 2976, 3362, 2979, 1), "Gap", "Leap", new WorldPoint(3363, 2977, 1)),
            new NamedTarget(new TileArea(3366, 2974, 3369, 2979, 1), "Tree", "Jump-to", new WorldPoint(3368, 2976, 1)),
            new NamedTarget(new TileArea(3365, 2980, 3369, 2986, 1), "Rough wall", "Climb", new WorldPoint(3365, 2982, 1)),
            new NamedTarget(new TileArea(3355, 2980, 3365, 2985, 2), "Monkeybars", "Cross", new WorldPoint(3358, 2984, 2)),
            new NamedTarget(new TileArea(3357, 2991, 3364, 2995, 2), "Tree", "Jump-on", new WorldPoint(3360, 2995, 2)),
            new NamedTarget(new TileArea(3356, 3000, 3363, 3004, 2), "Drying line", "Jump-to", new WorldPoint(3362, 3002, 2))),
    ARDOUGNE(90,
            new NamedTarget(new TileArea(2670, 3293, 2674, 3299, 0), "Wooden Beams", "Climb-up", new WorldPoint(2673, 3298, 0)),
            new NamedTarget(new TileArea(2671, 3299, 2672, 3309, 3), "Gap", "Jump", new WorldPoint(2670, 3310, 3)),
            new NamedTarget(new TileArea(2662, 3317, 2666, 3320, 3), "Plank", "Walk-on", new WorldPoint(2661, 3318, 3)),
            new NamedTarget(new TileArea(2653, 3317, 2657, 3320, 3), "Gap", "Jump", new WorldPoint(2653, 3317, 3)),
            new NamedTarget(new TileArea(2651, 3309, 2654, 3314, 3), "Gap", "Jump", new WorldPoint(2653, 3308, 3)),
            new NamedTarget(new TileArea(2651, 3300, 2653, 3308, 3), "Steep roof", "Balance-across", new WorldPoint(2654, 3300, 3)),
            new NamedTarget(new TileArea(2654, 3297, 2657, 3299, 3), "Gap", "Jump", new WorldPoint(2656, 3296, 3)));

    /**
     * Minimum real agility level, read only by getProgressiveCourse; for example, 75 reaches
     * POLLNIVNEACH (70) but not ARDOUGNE (90).
     */
    private final int level;
    private final List<NamedTarget> obstacles;

    AgilityCourse(int level, NamedTarget... obstacles) {
        this.level = level;
        // List.of gives an unmodifiable list and throws on a null element; the argument order is
        // the order getTarget scans, and index 0 is the lap start.
        this.obstacles = List.of(obstacles);
    }

    @Override
    public NamedTarget getTarget() {
        Player local = Players.getLocal();
        // First match wins, so where two areas overlap the earlier obstacle in the list is the one
        // clicked.
        for (NamedTarget obstacle : obstacles) {
            if (obstacle.getArea().contains(local)) {
                return obstacle;
            }
        }
        // No area holds the player, for example after a fall, at the end of a lap or away from the
        // course; callers treat null as off the course.
        return null;
    }

    @Override
    public NamedTarget getStart() {
        // Throws on an empty list; each constant here declares at least six obstacles.
        return obstacles.get(0);
    }

    /** The highest course that the real agility level reaches; Seers' Village below all. */
    public static AgilityCourse getProgressiveCourse() {
        // CourseTest shows that only the real level counts: real 60 with a boost to 90 still gives
        // SEERS_VILLAGE.
        int agility = Skills.getLevel(Skill.AGILITY);
        // Below level 60 no course matches, so Seers' Village is returned even though the player
        // is under its level.
        AgilityCourse reached = SEERS_VILLAGE;
        // values() runs in declaration order, and the levels ascend (60, 70, 90), so the last
        // course reached wins; at 75, Seers then Pollnivneach match, Ardougne fails and
        // POLLNIVNEACH is returned.
        for (AgilityCourse course : values()) {
            if (agility >= course.level) {
                reached = course;
            }
        }
        return reached;
    }
}
