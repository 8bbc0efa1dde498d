package net.runelite.client.ui.overlay.components;

import java.awt.Dimension;
import java.util.ArrayList;
import java.util.List;

/** Stand-in for the client's PanelComponent: the lines an overlay draws. */
public class PanelComponent {
    private final List<LayoutableRenderableEntity> children = new ArrayList<>();
    /**
     * Starts zero wide; RuneLite's starts at the standard component width.
     */
    private Dimension preferredSize = new Dimension(0, 0);

    public List<LayoutableRenderableEntity> getChildren() {
        return children;
    }

    public Dimension getPreferredSize() {
        return preferredSize;
    }

    public void setPreferredSize(Dimension preferredSize) {
        this.preferredSize = preferredSize;
    }
}
