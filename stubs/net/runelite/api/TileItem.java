package net.runelite.api;

import net.runelite.api.coords.WorldPoint;
import net.unethicalite.client.Static;

/** Stand-in for the client's TileItem: a stack on the ground; an interaction is logged. */
public class TileItem implements Locatable {
    private final int id;
    private final String name;
    private final WorldPoint worldLocation;
    private final int quantity;
    private final boolean reachable;

    public TileItem(int id, String name, WorldPoint worldLocation, int quantity, boolean reachable) {
        this.id = id;
        this.name = name;
        this.worldLocation = worldLocation;
        this.quantity = quantity;
        this.reachable = reachable;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getPlane() {
        return worldLocation.getPlane();
    }

    public int getQuantity() {
        return quantity;
    }

    /**
     * Reachability is a fixed flag from the scenario, not worked out from a path as in the client.
     */
    public boolean isReachable() {
        return reachable;
    }

    @Override
    public WorldPoint getWorldLocation() {
        return worldLocation;
    }

    /**
     * Only writes a line to the stub client's log; nothing is picked up.
     */
    public void interact(String action) {
        Static.getClient().log("interact ground item " + name + " at " + worldLocation + " " + action);
    }
}
