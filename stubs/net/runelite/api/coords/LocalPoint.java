package net.runelite.api.coords;

import net.runelite.api.Client;

/** Stand-in for the client's LocalPoint: a tile in the client's fine units of 128 a tile. */
public record LocalPoint(int x, int y) {
    public static LocalPoint fromWorld(Client client, WorldPoint point) {
        return point == null ? null : new LocalPoint(point.getX() * 128, point.getY() * 128);
    }
}
