package net.unethicalite.api.game;

import net.runelite.api.Skill;
import net.unethicalite.client.Static;

/** Stand-in for the static skills API over the stand-in Client. */
public class Skills {
    public static int getBoostedLevel(Skill skill) {
        return Static.getClient().getBoostedSkillLevel(skill);
    }

    public static int getLevel(Skill skill) {
        return Static.getClient().getRealSkillLevel(skill);
    }
}
