package net.unethicalite.api.query.items;

import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import net.runelite.api.Item;
import net.unethicalite.api.query.results.ItemQueryResults;

/** Stand-in for the static API's inventory query. */
public class ItemQuery {
    private final List<Item> items;

    public ItemQuery(List<Item> items) {
        this.items = items;
    }

    public ItemQuery filter(Predicate<? super Item> filter) {
        return new ItemQuery(items.stream().filter(filter).collect(Collectors.toList()));
    }

    /** The items that have one of these actions. */
    public ItemQuery actions(String... actions) {
        return filter(item -> Arrays.stream(actions).anyMatch(item::hasAction));
    }

    public ItemQueryResults results() {
        return new ItemQueryResults(items);
    }
}
