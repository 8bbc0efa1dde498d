package net.runelite.api.coords;

/** Stand-in for the client's WorldArea: the area between two corners. */
public record WorldArea(WorldPoint start, WorldPoint end) {
}
