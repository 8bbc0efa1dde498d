package net.unethicalite.api.entities;

import java.util.Arrays;
import java.util.function.Predicate;

import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.query.entities.LocatableQuery;
import net.unethicalite.client.Static;

/** Stand-in for the static tile object API over the stand-in Client. */
public class TileObjects {
    /** The object with one of these names nearest to the local player. */
    public static TileObject getNearest(String... names) {
        return query().filter(object -> Arrays.asList(names).contains(object.getName())).results().nearest();
    }

    /** The matching object nearest to the given point. */
    public static TileObject getNearest(WorldPoint to, Predicate<TileObject> filter) {
        return query().filter(filter).results().nearest(to);
    }

    private static LocatableQuery<TileObject> query() {
        return new LocatableQuery<>(Static.getClient().getTileObjects());
    }
}
