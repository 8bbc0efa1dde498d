package net.unethicalite.api.coords;

import net.runelite.api.coords.WorldPoint;

/** Stand-in for the static API's ScenePoint: a tile of the loaded scene, plane left out. */
public record ScenePoint(int x, int y) {
    public static ScenePoint fromWorld(WorldPoint point) {
        return new ScenePoint(point.getX(), point.getY());
    }

    /** Chebyshev distance. */
    public int distanceTo(ScenePoint other) {
        return Math.max(Math.abs(x - other.x), Math.abs(y - other.y));
    }
}
