package net.runelite.api.widgets;

import net.unethicalite.client.Static;

/** Stand-in for the client's Widget: a named interface element; an interaction is logged. */
public class Widget {
    private final String name;

    public Widget(String name) {
        this.name = name;
    }

    public void interact(String action) {
        Static.getClient().log("interact widget " + name + " " + action);
    }
}
