package net.runelite.api;

import net.runelite.api.coords.LocalPoint;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.client.Static;

/** Stand-in for the client's Locatable: something with a place in the world. */
public interface Locatable {
    WorldPoint getWorldLocation();

    default LocalPoint getLocalLocation() {
        return LocalPoint.fromWorld(Static.getClient(), getWorldLocation());
    }
}
