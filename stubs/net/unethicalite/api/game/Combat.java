package net.unethicalite.api.game;

import net.unethicalite.client.Static;

/** Stand-in for the static combat API over the stand-in Client. */
public class Combat {
    public static int getHealthPercent() {
        return Static.getClient().getHealthPercent();
    }
}
