/*
 * The action log exists only in this stub; the real client keeps no such record of what a plugin
 * did.
 */
package net.runelite.api;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the game client's world: it holds what a scenario sets and keeps, in order,
 * a log of everything the plugin did to the world. Nothing in it changes by itself.
 */
public class Client {
    private final Player localPlayer;
    private final List<Item> inventory = new ArrayList<>();
    private final List<TileItem> tileItems = new ArrayList<>();
    private final List<TileObject> tileObjects = new ArrayList<>();
    private final Map<Skill, Integer> realLevels = new EnumMap<>(Skill.class);
    private final Map<Skill, Integer> boostedLevels = new EnumMap<>(Skill.class);
    private final Map<Integer, Integer> varbits = new HashMap<>();
    private final List<String> log = new ArrayList<>();
    private int runEnergy = 100;
    private boolean staminaBoosted;
    private int healthPercent = 100;

    public Client(Player localPlayer) {
        this.localPlayer = localPlayer;
    }

    public Player getLocalPlayer() {
        return localPlayer;
    }

    public List<Item> getInventory() {
        return inventory;
    }

    public List<TileItem> getTileItems() {
        return tileItems;
    }

    public List<TileObject> getTileObjects() {
        return tileObjects;
    }

    public int getRealSkillLevel(Skill skill) {
        // A skill that is not set reads as level 1 here, where the real client reports the level
        // the game sent.
        return realLevels.getOrDefault(skill, 1);
    }

    /** The boosted level, the real level where none is set. */
    public int getBoostedSkillLevel(Skill skill) {
        return boostedLevels.getOrDefault(skill, getRealSkillLevel(skill));
    }

    public void setRealSkillLevel(Skill skill, int level) {
        realLevels.put(skill, level);
    }

    public void setBoostedSkillLevel(Skill skill, int level) {
        boostedLevels.put(skill, level);
    }

    public int getVarbitValue(int varbit) {
        return varbits.getOrDefault(varbit, 0);
    }

    public void setVarbit(int varbit, int value) {
        varbits.put(varbit, value);
    }

    public int getRunEnergy() {
        return runEnergy;
    }

    public void setRunEnergy(int runEnergy) {
        this.runEnergy = runEnergy;
    }

    public boolean isStaminaBoosted() {
        return staminaBoosted;
    }

    public void setStaminaBoosted(boolean staminaBoosted) {
        this.staminaBoosted = staminaBoosted;
    }

    public int getHealthPercent() {
        return healthPercent;
    }

    public void setHealthPercent(int healthPercent) {
        this.healthPercent = healthPercent;
    }

    public List<String> getLog() {
        return log;
    }

    public void log(String action) {
        log.add(action);
    }
}
