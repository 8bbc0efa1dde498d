package net.unethicalite.api.movement;

import net.runelite.api.coords.WorldPoint;
import net.unethicalite.client.Static;

/** Stand-in for the static movement API over the stand-in Client; a walk is logged. */
public class Movement {
    public static boolean isStaminaBoosted() {
        return Static.getClient().isStaminaBoosted();
    }

    public static int getRunEnergy() {
        return Static.getClient().getRunEnergy();
    }

    public static void walkTo(WorldPoint destination) {
        Static.getClient().log("walk to " + destination);
    }
}
