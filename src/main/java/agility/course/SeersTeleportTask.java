/*
 * Clicks the Camelot teleport spell widget when the Seers' Village course is selected, the option
 * is enabled, and the player is not animating, is on plane 0 and is within 5 tiles of (2705,
 * 3462). run returns true only after sending that interaction; every other path returns false. The
 * static initializer fills the constants and strings arrays, initConstants first, because
 * initStrings sizes its array from constants[4] and decrypt reads the cipher mode from
 * constants[5].
 */
package agility.course;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.plugins.agility.AgilityConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Player;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.widgets.Widget;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.magic.SpellBook;
import net.unethicalite.api.widgets.Widgets;

@TaskDesc(name = "Using seers teleport", priority = 100, blocking = true)
public class SeersTeleportTask extends Task {
    /**
     * Index 0 holds 0 and index 4 holds 1, serving as the false and true results and as the plane
     * of the target tile.
     */
    private static int[] constants;
    /**
     * Holds one decrypted entry, the action text passed to the widget's interact call.
     */
    private static String[] strings;
    private final AgilityConfig config;

    public boolean run() {
        // The course is compared by reference, which suffices for enum constants.
        if (isDifferent(this.config.course(), AgilityCourse.SEERS_VILLAGE)) {
            return SeersTeleportTask.constants[0] != 0;
        }
        if (!this.config.seersTeleport()) {
            return SeersTeleportTask.constants[0] != 0;
        }
        final Player local = Players.getLocal();
        if (isNull(local)) {
            return SeersTeleportTask.constants[0] != 0;
        }
        // An animating player is left alone; the task returns false and is tried again on a later
        // run.
        if (local.isAnimating()) {
            return SeersTeleportTask.constants[0] != 0;
        }
        // Only plane 0 qualifies, e.g. a player at plane 2 is skipped.
        if (isNonZero(local.getPlane())) {
            return SeersTeleportTask.constants[0] != 0;
        }
        // At 7 tiles from (2705, 3462, 0), 7 minus 5 is positive and the task returns false; at
        // exactly 5 the difference is 0 and the teleport proceeds.
        if (isPositive(local.getWorldLocation().distanceTo2D(new WorldPoint(SeersTeleportTask.constants[1], SeersTeleportTask.constants[2], SeersTeleportTask.constants[0])) - SeersTeleportTask.constants[3])) {
            return SeersTeleportTask.constants[0] != 0;
        }
        final Widget value = Widgets.get(SpellBook.Standard.CAMELOT_TELEPORT.getWidget());
        if (isNull(value)) {
            return SeersTeleportTask.constants[0] != 0;
        }
        // The result is true once the interaction is sent, whether or not the click takes effect.
        value.interact(SeersTeleportTask.strings[SeersTeleportTask.constants[0]]);
        return SeersTeleportTask.constants[4] != 0;
    }

    private static boolean isNonZero(final int n) {
        if (n != 0) {
            return " ".length() != 0;
        }
        return "".length() != 0;
    }

    private static boolean isNull(final Object o) {
        if (o == null) {
            return " ".length() != 0;
        }
        return "".length() != 0;
    }

    private static boolean isDifferent(final Object o, final Object o2) {
        if (o != o2) {
            return " ".length() != 0;
        }
        return "".length() != 0;
    }

    private static void initStrings() {
        (strings = new String[SeersTeleportTask.constants[4]])[SeersTeleportTask.constants[0]] = decrypt("zAUk5sCKqw4=", "zEXqS");
    }

    private static void initConstants() {
        (constants = new int[6])[0] = "".length();
        // teleport is only used within range of this tile
        SeersTeleportTask.constants[1] = 2705;
        SeersTeleportTask.constants[2] = 3462;
        SeersTeleportTask.constants[3] = 5;
        SeersTeleportTask.constants[4] = " ".length();
        // Cipher.DECRYPT_MODE
        SeersTeleportTask.constants[5] = "  ".length();
    }

    private static boolean isPositive(final int n) {
        if (n > 0) {
            return " ".length() != 0;
        }
        return "".length() != 0;
    }

    // Decodes an obfuscated string constant
    private static String decrypt(final String s, final String s2) {
        try {
            // Unlike the DES variant, the Blowfish key here is the whole 16-byte MD5 digest of the
            // second argument. A failure prints the stack trace and returns null, which leaves
            // strings[0] null.
            final SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("MD5").digest(s2.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            final Cipher instance = Cipher.getInstance("Blowfish");
            instance.init(SeersTeleportTask.constants[5], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    @Inject
    public SeersTeleportTask(final AgilityConfig config) {
        this.config = config;
    }

    static {
        initConstants();
        initStrings();
    }
}
