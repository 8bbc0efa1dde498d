package net.unethicalite.api.widgets;

import net.runelite.api.widgets.Widget;

/** Stand-in for the static widget API: every spell book widget is there. */
public class Widgets {
    public static Widget get(String name) {
        return new Widget(name);
    }
}
