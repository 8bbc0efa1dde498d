package net.unethicalite.api.entities;

import net.runelite.api.Player;
import net.unethicalite.client.Static;

/** Stand-in for the static player API over the stand-in Client. */
public class Players {
    public static Player getLocal() {
        return Static.getClient().getLocalPlayer();
    }
}
