package net.unethicalite.client;

import net.runelite.api.Client;

/** Stand-in for the static API's hold on the client: the one world the static API reads. */
public class Static {
    private static Client client;

    public static Client getClient() {
        return client;
    }

    public static void setClient(Client client) {
        Static.client = client;
    }
}
