package net.runelite.api;

/** Stand-in for the client's skills: the two the plugin reads. */
public enum Skill {
    MAGIC,
    AGILITY
}
