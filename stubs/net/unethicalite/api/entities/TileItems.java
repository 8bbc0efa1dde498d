package net.unethicalite.api.entities;

import java.util.function.Predicate;

import net.runelite.api.TileItem;
import net.unethicalite.api.query.entities.LocatableQuery;
import net.unethicalite.client.Static;

/** Stand-in for the static ground item API over the stand-in Client. */
public class TileItems {
    public static LocatableQuery<TileItem> query() {
        return new LocatableQuery<>(Static.getClient().getTileItems());
    }

    /** The matching ground item nearest to the local player. */
    public static TileItem getNearest(Predicate<TileItem> filter) {
        return query().filter(filter).results().nearest();
    }
}
