package net.runelite.client.ui.overlay.components;

import java.awt.Color;
import java.util.Objects;

/** Stand-in for the client's TitleComponent: a text in a colour; a null text is empty. */
public class TitleComponent implements LayoutableRenderableEntity {
    /**
     * Only holds the text and colour; RuneLite's TitleComponent draws the text centred in its
     * width.
     */
    private final String text;
    private final Color color;

    private TitleComponent(String text, Color color) {
        this.text = text;
        this.color = color;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String getText() {
        return Objects.toString(text, "");
    }

    @Override
    public Color getColor() {
        return color;
    }

    public static class Builder {
        private String text;
        private Color color = Color.WHITE;

        public Builder text(String text) {
            this.text = text;
            return this;
        }

        public Builder color(Color color) {
            this.color = color;
            return this;
        }

        public TitleComponent build() {
            return new TitleComponent(text, color);
        }
    }
}
