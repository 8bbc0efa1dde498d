package net.runelite.api;

import net.runelite.api.coords.WorldPoint;

/** Stand-in for the client's Player: the local player as the scenario places it. */
public class Player implements Locatable {
    private final WorldPoint worldLocation;
    private final int animation;
    private final boolean moving;

    /**
     * Tile, animation and movement are fixed at construction; in the client they change as the
     * player acts.
     */
    public Player(WorldPoint worldLocation, int animation, boolean moving) {
        this.worldLocation = worldLocation;
        this.animation = animation;
        this.moving = moving;
    }

    public int getAnimation() {
        return animation;
    }

    public boolean isAnimating() {
        return animation != -1;
    }

    public boolean isMoving() {
        return moving;
    }

    public int getPlane() {
        return worldLocation.getPlane();
    }

    @Override
    public WorldPoint getWorldLocation() {
        return worldLocation;
    }
}
