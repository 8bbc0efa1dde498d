package net.unethicalite.api.query.entities;

import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import net.runelite.api.Locatable;
import net.unethicalite.api.query.results.LocatableQueryResults;

/** Stand-in for the static API's query over things in the world. */
public class LocatableQuery<T extends Locatable> {
    private final List<T> candidates;

    public LocatableQuery(List<T> candidates) {
        this.candidates = candidates;
    }

    public LocatableQuery<T> filter(Predicate<? super T> filter) {
        return new LocatableQuery<>(candidates.stream().filter(filter).collect(Collectors.toList()));
    }

    public LocatableQueryResults<T> results() {
        return new LocatableQueryResults<>(candidates);
    }
}
