package net.unethicalite.api.query.results;

import java.util.List;

import net.runelite.api.Item;

/** Stand-in for the static API's inventory query results. */
public class ItemQueryResults {
    private final List<Item> results;

    public ItemQueryResults(List<Item> results) {
        this.results = results;
    }

    public Item first() {
        return results.isEmpty() ? null : results.get(0);
    }

    public List<Item> all() {
        return results;
    }
}
