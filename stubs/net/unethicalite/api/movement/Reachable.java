package net.unethicalite.api.movement;

import net.runelite.api.Locatable;
import net.runelite.api.TileItem;

/** Stand-in for the static reach API: a ground item is reachable as the scenario says. */
public class Reachable {
    public static boolean isInteractable(Locatable locatable) {
        return !(locatable instanceof TileItem) || ((TileItem) locatable).isReachable();
    }
}
