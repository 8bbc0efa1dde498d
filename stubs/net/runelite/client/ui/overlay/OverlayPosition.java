package net.runelite.client.ui.overlay;

/** Stand-in for the client's OverlayPosition. */
public enum OverlayPosition {
    BOTTOM_LEFT
}
