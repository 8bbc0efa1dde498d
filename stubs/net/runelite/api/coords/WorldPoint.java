package net.runelite.api.coords;

/** Stand-in for the client's WorldPoint: a tile of the world. */
public record WorldPoint(int x, int y, int plane) {
    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getPlane() {
        return plane;
    }

    /** Chebyshev distance; Integer.MAX_VALUE across planes. */
    public int distanceTo(WorldPoint other) {
        return plane == other.plane ? distanceTo2D(other) : Integer.MAX_VALUE;
    }

    /** Chebyshev distance, the plane ignored. */
    public int distanceTo2D(WorldPoint other) {
        return Math.max(Math.abs(x - other.x), Math.abs(y - other.y));
    }

    @Override
    public String toString() {
        return x + "," + y + "," + plane;
    }
}
