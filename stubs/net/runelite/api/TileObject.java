package net.runelite.api;

import net.runelite.api.coords.WorldPoint;
import net.unethicalite.client.Static;

/** Stand-in for the client's TileObject: a named object on a tile; an interaction is logged. */
public class TileObject implements Locatable {
    private final String name;
    private final WorldPoint worldLocation;

    public TileObject(String name, WorldPoint worldLocation) {
        this.name = name;
        this.worldLocation = worldLocation;
    }

    public String getName() {
        return name;
    }

    @Override
    public WorldPoint getWorldLocation() {
        return worldLocation;
    }

    public void interact(String action) {
        Static.getClient().log("interact object " + name + " at " + worldLocation + " " + action);
    }
}
