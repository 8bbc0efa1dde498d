package net.unethicalite.api.query.results;

import java.util.Comparator;
import java.util.List;

import net.runelite.api.Locatable;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.Players;

/** Stand-in for the static API's query results over things in the world. */
public class LocatableQueryResults<T extends Locatable> {
    private final List<T> results;

    public LocatableQueryResults(List<T> results) {
        this.results = results;
    }

    /** The result nearest to the local player. */
    public T nearest() {
        return nearest(Players.getLocal().getWorldLocation());
    }

    public T nearest(WorldPoint to) {
        return results.stream()
                .min(Comparator.comparingInt(result -> result.getWorldLocation().distanceTo(to)))
                .orElse(null);
    }
}
