package net.unethicalite.api.magic;

import net.runelite.api.Item;
import net.runelite.api.Skill;
import net.unethicalite.api.game.Skills;
import net.unethicalite.client.Static;

/** Stand-in for the static magic API: a cast is written to the world's log. */
public class Magic {
    public static void cast(Spell spell) {
        Static.getClient().log("cast " + spell);
    }

    public static void cast(Spell spell, Item item) {
        Static.getClient().log("cast " + spell + " on " + item.getName());
    }

    public static boolean canCast(Spell spell) {
        return Skills.getBoostedLevel(Skill.MAGIC) >= spell.getLevel();
    }
}
