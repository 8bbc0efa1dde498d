package net.unethicalite.api.magic;

/** Stand-in for the static API's Spell: a spell and the magic level it needs. */
public interface Spell {
    int getLevel();
}
