package net.runelite.api;

import java.util.List;

import net.unethicalite.client.Static;

/** Stand-in for the client's inventory Item; an interaction is written to the world's log. */
public class Item {
    private final int id;
    private final String name;
    private final boolean noted;
    private final List<String> actions;

    public Item(int id, String name, boolean noted, List<String> actions) {
        this.id = id;
        this.name = name;
        this.noted = noted;
        this.actions = actions;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isNoted() {
        return noted;
    }

    public boolean hasAction(String action) {
        return actions.contains(action);
    }

    /**
     * Only appends a line to the stub client's log; no item is clicked in a game.
     */
    public void interact(String action) {
        Static.getClient().log("interact item " + name + " " + action);
    }
}
