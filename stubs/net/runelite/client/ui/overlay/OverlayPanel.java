package net.runelite.client.ui.overlay;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

import net.runelite.client.ui.overlay.components.LayoutableRenderableEntity;
import net.runelite.client.ui.overlay.components.PanelComponent;

/**
 * Stand-in for the client's OverlayPanel: draws the panel's children as lines of text, keeps
 * those lines, and clears the children after each render as the client does.
 */
public abstract class OverlayPanel {
    private static final int LINE_HEIGHT = 16;

    protected final PanelComponent panelComponent = new PanelComponent();
    private final List<String> lines = new ArrayList<>();
    private OverlayPosition position;

    public void setPosition(OverlayPosition position) {
        this.position = position;
    }

    /** The lines of the last render that drew. */
    public List<String> getLines() {
        return lines;
    }

    public Dimension render(Graphics2D graphics) {
        lines.clear();
        int y = 0;
        for (LayoutableRenderableEntity child : panelComponent.getChildren()) {
            y += LINE_HEIGHT;
            graphics.setColor(child.getColor());
            graphics.drawString(child.getText(), 4, y);
            lines.add(child.getText());
        }
        panelComponent.getChildren().clear();
        return new Dimension(panelComponent.getPreferredSize().width, y + 4);
    }
}
