package net.runelite.client.ui.overlay.components;

import java.util.Objects;

/** Stand-in for the client's LineComponent: a left and a right text; a null text is empty. */
public class LineComponent implements LayoutableRenderableEntity {
    private final String left;
    private final String right;

    private LineComponent(String left, String right) {
        this.left = left;
        this.right = right;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Joins both texts with two spaces, where RuneLite's LineComponent draws the right text
     * right-aligned in the panel.
     */
    @Override
    public String getText() {
        return Objects.toString(left, "") + "  " + Objects.toString(right, "");
    }

    public static class Builder {
        private String left;
        private String right;

        public Builder left(String left) {
            this.left = left;
            return this;
        }

        public Builder right(String right) {
            this.right = right;
            return this;
        }

        public LineComponent build() {
            return new LineComponent(left, right);
        }
    }
}
