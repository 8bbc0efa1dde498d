package net.unethicalite.api.magic;

/** Stand-in for the static API's spell books: the spells the plugin casts. */
public class SpellBook {
    public enum Standard implements Spell {
        LOW_LEVEL_ALCHEMY(21),
        HIGH_LEVEL_ALCHEMY(55),
        CAMELOT_TELEPORT(45);

        private final int level;

        Standard(int level) {
            this.level = level;
        }

        @Override
        public int getLevel() {
            return level;
        }

        /** The spell's widget in the spell book, by name. */
        public String getWidget() {
            return name();
        }
    }

    public enum Lunar implements Spell {
        MAGIC_IMBUE(82);

        private final int level;

        Lunar(int level) {
            this.level = level;
        }

        @Override
        public int getLevel() {
            return level;
        }
    }
}
