package net.runelite.client.ui.overlay.components;

import java.awt.Color;

/** Stand-in for the client's panel children: a line of text in a colour. */
public interface LayoutableRenderableEntity {
    String getText();

    default Color getColor() {
        return Color.WHITE;
    }
}
