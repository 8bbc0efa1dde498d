/*
 * Holds settings under the config group squireagility, and each default body is the value used
 * until the user sets one. WalkCourseTask reads course and progressive. The TasksTest scenarios
 * set the other items by the same strings as their keyName values.
 */
package gg.normetro.plugins.agility;

import agility.course.AgilityCourse;

import net.runelite.client.config.Config;
import net.runelite.client.config.ConfigGroup;
import net.runelite.client.config.ConfigItem;

@ConfigGroup("squireagility")
public interface AgilityConfig extends Config {
    @ConfigItem(keyName = "course", name = "Course", description = "The course to run.")
    default AgilityCourse course() {
        // Ignored while progressive is true, because WalkCourseTask then takes the course from the
        // agility level.
        return AgilityCourse.SEERS_VILLAGE;
    }

    @ConfigItem(keyName = "progressive", name = "Progressive",
            description = "Run the highest course that the agility level reaches.")
    default boolean progressive() {
        return false;
    }

    @ConfigItem(keyName = "stopAtHp", name = "Eat at health %",
            description = "Eat at or below this health percent; stop when there is no food.")
    default int stopAtHp() {
        // TasksTest shows that at 50, health 50 with no food stops the plugin, while health 51
        // lets the lap go on.
        return 50;
    }

    @ConfigItem(keyName = "alch", name = "Alch", description = "Cast alchemy while running.")
    default boolean alch() {
        return false;
    }

    @ConfigItem(keyName = "alchIds", name = "Alch item ids",
            description = "The ids of the items to alch; empty takes the first noted item.")
    default String alchIds() {
        // TasksTest shows that the empty default picks the noted Yew longbow over the unnoted
        // Logs, and that alchIds=1511 picks the Logs.
        return "";
    }

    @ConfigItem(keyName = "imbue", name = "Magic Imbue", description = "Cast Magic Imbue while running.")
    default boolean imbue() {
        return false;
    }

    @ConfigItem(keyName = "markLootAmount", name = "Marks to loot",
            description = "On Ardougne and Pollnivneach, loot a stack of marks once it holds this many.")
    default int markLootAmount() {
        // The default of 1 loots any stack; at 3, TasksTest leaves a stack of 2 on Ardougne.
        return 1;
    }

    @ConfigItem(keyName = "seersTeleport", name = "Seers teleport",
            description = "Teleport to Camelot at the end of a Seers' Village lap.")
    default boolean seersTeleport() {
        // Only the Seers' Village course teleports; TasksTest shows that on Pollnivneach the lap
        // ends with a walk to the start instead.
        return false;
    }
}
