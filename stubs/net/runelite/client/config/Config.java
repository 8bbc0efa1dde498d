package net.runelite.client.config;

/** Stand-in for the client's Config: the marker of a plugin's settings interface. */
public interface Config {
}
