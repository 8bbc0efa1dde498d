/*
 * Casts a spell while the local player is moving toward a course target: the imbue spell if
 * enabled in config, otherwise low or high alchemy on an inventory item. run checks that the
 * player exists, is moving and that the plugin's current task has a target, then hands off to
 * castImbue or castAlchemy and returns their result. Every number and string comes from the static
 * constants and strings arrays, which the static initializer fills in order; initConstants must
 * run first because initStrings and decrypt read their sizes, indices, key length and cipher mode
 * from constants.
 */
package agility.course;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.plugins.agility.AgilityConfig;
import gg.normetro.plugins.agility.SquireAgilityPlugin;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Item;
import net.runelite.api.Player;
import net.runelite.api.Skill;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.game.Skills;
import net.unethicalite.api.game.Vars;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.magic.Magic;
import net.unethicalite.api.magic.SpellBook;

@TaskDesc(name = "Casting Spell", priority = 500)
public class CastSpellTask extends Task {
    /**
     * Filled once by initConstants; index 0 holds 0 and index 5 holds 1, which the methods compare
     * against zero to return false or true.
     */
    private static int[] constants;
    /**
     * Holds one decrypted entry, the delimiter castAlchemy splits the configured id list on.
     */
    private static String[] strings;
    private final SquireAgilityPlugin plugin;
    private final AgilityConfig config;

    private static boolean isNonZero(int n) {
        if (n != 0) {
            return " ".length() != 0;
        }
        return "".length() != 0;
    }

    private static boolean isNegative(int n) {
        if (n < 0) {
            return " ".length() != 0;
        }
        return "".length() != 0;
    }

    private static void initConstants() {
        constants = new int[9];
        CastSpellTask.constants[0] = "".length();
        // animation ids checked before casting
        CastSpellTask.constants[1] = 713;
        CastSpellTask.constants[2] = 712;
        // sleep passed to the task framework
        CastSpellTask.constants[3] = "   ".length();
        // varbit checked before casting the imbue spell
        CastSpellTask.constants[4] = 5438;
        // Holds 1, used as the size of strings and as the true result after a cast.
        CastSpellTask.constants[5] = " ".length();
        // boosted magic level needed for high level alchemy
        CastSpellTask.constants[6] = 55;
        // DES key length in bytes
        CastSpellTask.constants[7] = 8;
        // Cipher.DECRYPT_MODE
        CastSpellTask.constants[8] = "  ".length();
    }

    /**
     * Reads constants[5] for the array size and constants[0] for the index, and decrypt reads
     * constants[7] and constants[8], so this must come after initConstants.
     */
    private static void initStrings() {
        (strings = new String[CastSpellTask.constants[5]])[CastSpellTask.constants[0]] = decrypt("Y2mfEeQGgDA=", "CFEGU");
    }

    private boolean castImbue() {
        // A non-zero value in varbit 5438 skips the cast and returns false.
        if (isNonZero(Vars.getBit(CastSpellTask.constants[4]))) {
            return CastSpellTask.constants[0] != 0;
        }
        Magic.cast(SpellBook.Lunar.MAGIC_IMBUE);
        return CastSpellTask.constants[5] != 0;
    }

    private static boolean isEqual(final int n, final int n2) {
        if (n == n2) {
            return " ".length() != 0;
        }
        return "".length() != 0;
    }

    private boolean castAlchemy() {
        // Without a current plugin task nothing is alched and the result is false.
        if (isNull(this.plugin.getTask())) {
            return CastSpellTask.constants[0] != 0;
        }
        String alchIds = this.config.alchIds();
        Item item;
        // An empty alchIds setting falls back to the first noted inventory item; otherwise each
        // split piece is parsed, e.g. pieces "561" and "440" become ids {561, 440} for
        // Inventory.getFirst. A piece that is not an integer makes parseInt throw
        // NumberFormatException out of this method.
        if (alchIds.isEmpty()) {
            item = Inventory.getFirst(Item::isNoted);
        }
        else {
            final String[] pieces = alchIds.split(CastSpellTask.strings[CastSpellTask.constants[0]]);
            final int[] ids = new int[pieces.length];
            int i = CastSpellTask.constants[0];
            while (isNegative(i - pieces.length)) {
                ids[i] = Integer.parseInt(pieces[i]);
                ++i;
            }
            item = Inventory.getFirst(ids);
        }
        if (isNull(item)) {
            return CastSpellTask.constants[0] != 0;
        }
        // A boosted Magic level of 55 or more picks high alchemy, e.g. 54 gives low alchemy and 55
        // gives high.
        final int highAlchemy = isAtLeast(Skills.getBoostedLevel(Skill.MAGIC), CastSpellTask.constants[6]) ? CastSpellTask.constants[5] : CastSpellTask.constants[0];
        final SpellBook.Standard spell;
        if (isNonZero(highAlchemy)) {
            spell = SpellBook.Standard.HIGH_LEVEL_ALCHEMY;
        }
        else {
            spell = SpellBook.Standard.LOW_LEVEL_ALCHEMY;
        }
        // If Magic.canCast rejects the chosen spell, nothing is cast and false is returned; there
        // is no fallback from high to low alchemy.
        if (!Magic.canCast(spell)) {
            return CastSpellTask.constants[0] != 0;
        }
        Magic.cast(spell, item);
        return CastSpellTask.constants[5] != 0;
    }

    static {
        initConstants();
        initStrings();
    }

    @Inject
    public CastSpellTask(final SquireAgilityPlugin plugin, final AgilityConfig config) {
        this.plugin = plugin;
        this.config = config;
    }

    private static boolean isAtLeast(final int n, final int n2) {
        if (n >= n2) {
            return " ".length() != 0;
        }
        return "".length() != 0;
    }

    public boolean run() {
        // Each check below returns false: no local player, a player standing still, or a current
        // task without a target.
        final Player local = Players.getLocal();
        if (isNull(local)) {
            return CastSpellTask.constants[0] != 0;
        }
        if (!local.isMoving()) {
            return CastSpellTask.constants[0] != 0;
        }
        if (isNull(this.plugin.getTask().getTarget())) {
            return CastSpellTask.constants[0] != 0;
        }
        // While a high (713) or low (712) alchemy animation plays, the task sleeps before it casts.
        if (isEqual(local.getAnimation(), CastSpellTask.constants[1]) || isEqual(local.getAnimation(), CastSpellTask.constants[2])) {
            sleep(CastSpellTask.constants[3]);
        }
        // Imbue takes precedence, so when it is enabled alchemy is not tried in the same run, even
        // if castImbue returns false.
        if (this.config.imbue()) {
            return this.castImbue();
        }
        if (this.config.alch()) {
            return this.castAlchemy();
        }
        return CastSpellTask.constants[0] != 0;
    }

    // Decodes an obfuscated string constant
    private static String decrypt(final String s, final String s2) {
        try {
            // The DES key is the first 8 bytes of the MD5 digest of the second argument; the first
            // argument is Base64 text whose decrypted bytes are read as UTF-8. Any exception
            // prints its stack trace and yields null.
            final SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5").digest(s2.getBytes(StandardCharsets.UTF_8)), CastSpellTask.constants[7]), "DES");
            final Cipher instance = Cipher.getInstance("DES");
            instance.init(CastSpellTask.constants[8], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    private static boolean isNull(final Object o) {
        if (o == null) {
            return " ".length() != 0;
        }
        return "".length() != 0;
    }
}
