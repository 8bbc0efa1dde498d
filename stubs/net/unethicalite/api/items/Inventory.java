package net.unethicalite.api.items;

import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

import net.runelite.api.Item;
import net.unethicalite.api.query.items.ItemQuery;
import net.unethicalite.client.Static;

/** Stand-in for the static inventory API over the stand-in Client's 28 slots. */
public class Inventory {
    public static Item getFirst(Predicate<Item> filter) {
        return query().filter(filter).results().first();
    }

    public static Item getFirst(int... ids) {
        return getFirst(withIds(ids));
    }

    public static boolean contains(Predicate<Item> filter) {
        return getFirst(filter) != null;
    }

    public static boolean contains(int... ids) {
        return getFirst(ids) != null;
    }

    /** Drops every item with one of these ids: each is logged and leaves the inventory. */
    public static void dropAll(int... ids) {
        List<Item> items = Static.getClient().getInventory();
        for (Item item : query().filter(withIds(ids)).results().all()) {
            item.interact("Drop");
            // Removes the item from the list at once; in the real client the item goes only when
            // the game updates the inventory.
            items.remove(item);
        }
    }

    public static boolean isFull() {
        return Static.getClient().getInventory().size() >= 28;
    }

    public static ItemQuery query() {
        return new ItemQuery(Static.getClient().getInventory());
    }

    private static Predicate<Item> withIds(int... ids) {
        return item -> Arrays.stream(ids).anyMatch(id -> id == item.getId());
    }
}
