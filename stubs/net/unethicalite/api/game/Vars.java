package net.unethicalite.api.game;

import net.unethicalite.client.Static;

/** Stand-in for the static varbit API over the stand-in Client. */
public class Vars {
    public static int getBit(int varbit) {
        return Static.getClient().getVarbitValue(varbit);
    }
}
