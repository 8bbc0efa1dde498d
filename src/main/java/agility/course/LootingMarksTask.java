package agility.course;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.plugins.agility.AgilityConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Item;
import net.runelite.api.Player;
import net.runelite.api.TileItem;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileItems;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Reachable;

@TaskDesc(
        name = "Looting marks",
        priority = 1000,
        blocking = true
)
public class LootingMarksTask extends Task {
    private static int[] intConstants;
    private static String[] stringConstants;
    private final AgilityConfig config;

    static {
        initIntConstants();
        initStringConstants();
    }

    private boolean isArdougneOrPollnivneach() {
        AgilityCourse course;
        if (config.progressive()) {
            course = AgilityCourse.getProgressiveCourse();
        } else {
            course = config.course();
        }

        AgilityCourse resolved = course;
        if (notSame(resolved, AgilityCourse.ARDOUGNE) && !isSame(resolved, AgilityCourse.POLLNIVNEACH)) {
            return false;
        }
        return true;
    }

    private static String decryptAes(String encrypted, String password) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(
                    MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)),
                    ""
            );

            Cipher cipher = Cipher.getInstance("");
            cipher.init(intConstants[3], secretKeySpec);

            return new String(
                    cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))),
                    StandardCharsets.UTF_8
            );
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static boolean notSame(Object a, Object b) {
        return a != b;
    }

    private static boolean isNull(Object o) {
        return o == null;
    }

    private static boolean isZero(int value) {
        return value == 0;
    }

    private static void initIntConstants() {
        intConstants = new int[8];
        intConstants[0] = (0x6E ^ 0x7D) & ~(0x1E ^ 0x0D);
        intConstants[1] = " ".length();
        intConstants[2] = ~0x4194 & 0x6FDD;
        intConstants[3] = "  ".length();
        intConstants[4] = "   ".length();
        intConstants[5] = 0xAB ^ 0xAF;
        intConstants[6] = 0xFD ^ 0x83 ^ (0x22 ^ 0x59);
        intConstants[7] = 0xB1 ^ 0x8E ^ (0x55 ^ 0x62);
    }

    private static void initStringConstants() {
        stringConstants = new String[intConstants[6]];
        stringConstants[intConstants[0]] = decryptAes("", "");
        stringConstants[intConstants[1]] = xorDecode("", "");
        stringConstants[intConstants[3]] = xorDecode("", "");
        stringConstants[intConstants[4]] = decryptDes("", "");
        stringConstants[intConstants[5]] = xorDecode("", "");
    }

    private TileItem nearestReachableLoot(int plane) {
        return TileItems.query()
                .filter(tile -> equalsInt(tile.getPlane(), plane))
                .filter(tile -> equalsInt(tile.getId(), intConstants[2]))
                .filter(Reachable::isInteractable)
                .results()
                .nearest();
    }

    public boolean run() {
        Player local = Players.getLocal();
        if (!isNotNull(local)) {
            return intConstants[0] != 0;
        } else if (local.isAnimating()) {
            return intConstants[0] != 0;
        } else {
            int hasMarkOfGrace = isNotNull(Inventory.getFirst(intConstants[2])) ? intConstants[1] : intConstants[0];
            Item usableItem = Inventory.getFirst(item -> item.hasAction(stringConstants[intConstants[5]]));

            if (Inventory.isFull() && isZero(hasMarkOfGrace) && isNull(usableItem)) {
                return intConstants[0] != 0;
            }

            TileItem markTile = nearestReachableLoot(local.getPlane());
            if (isNull(markTile)) {
                return intConstants[0] != 0;
            }

            if (local.isMoving()) {
                return intConstants[1] != 0;
            }

            TileItem itemAtMarkTile = TileItems.getNearest(tile ->
                    tile.getWorldLocation().equals(markTile.getWorldLocation())
                            && tile.getName().equals(stringConstants[intConstants[4]]));
            if (isNotNull(itemAtMarkTile)) {
                itemAtMarkTile.interact(stringConstants[intConstants[0]]);
                return intConstants[1] != 0;
            }

            if (!isArdougneOrPollnivneach()) {
                markTile.interact(stringConstants[intConstants[1]]);
                return intConstants[1] != 0;
            }

            if (atLeast(markTile.getQuantity(), config.markLootAmount())) {
                markTile.interact(stringConstants[intConstants[3]]);
                return intConstants[1] != 0;
            }

            return intConstants[0] != 0;
        }
    }

    private static boolean equalsInt(int a, int b) {
        return a == b;
    }

    private static String decryptDes(String encrypted, String password) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(
                    Arrays.copyOf(
                            MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)),
                            intConstants[7]
                    ),
                    "DES"
            );

            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(intConstants[3], secretKeySpec);

            return new String(
                    cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))),
                    StandardCharsets.UTF_8
            );
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static boolean atLeast(int a, int b) {
        return a >= b;
    }

    private static boolean isNotNull(Object o) {
        return o != null;
    }

    private static String xorDecode(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);

        StringBuilder decoded = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = intConstants[0];

        for (char encodedChar : encoded.toCharArray()) {
            decoded.append((char) (encodedChar ^ keyChars[keyIndex++ % keyChars.length]));
        }

        return String.valueOf(decoded);
    }

    @Inject
    public LootingMarksTask(AgilityConfig config) {
        this.config = config;
    }

    private static boolean isSame(Object a, Object b) {
        return a == b;
    }
}
