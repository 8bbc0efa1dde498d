package gg.normetro.plugins.agility;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskManager;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Duration;
import java.time.Instant;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.client.ui.ColorScheme;
import net.runelite.client.ui.overlay.OverlayPanel;
import net.runelite.client.ui.overlay.OverlayPosition;
import net.runelite.client.ui.overlay.components.LineComponent;
import net.runelite.client.ui.overlay.components.TitleComponent;
import net.unethicalite.api.commons.Time;

public class AgilityOverlay extends OverlayPanel {
    private final SquireAgilityPlugin plugin;
    private final AgilityConfig config;
    private final TaskManager taskManager;

    @Inject
    private AgilityOverlay(SquireAgilityPlugin plugin, AgilityConfig config) {
        this.plugin = plugin;
        this.config = config;
        this.taskManager = plugin.getManager();
        setPosition(OverlayPosition.BOTTOM_LEFT);
    }

    static {
        initIntConstants();
        initStringConstants();
    }

    // Base64-decodes src and XORs it with the repeating key
    private static String decodeXorString(String src, String key) {
        src = new String(Base64.getDecoder().decode(src.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);

        StringBuilder result = new StringBuilder();
        char[] chars = key.toCharArray();

        for (int i = intConstants[0], j = intConstants[0]; isLessThan(i, src.toCharArray().length); i++, j++) {
            result.append((char) (src.toCharArray()[i] ^ chars[j % chars.length]));
        }
        return String.valueOf(result);
    }

    private static String decryptDes(String encryptedText, String key) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(
                    MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)),
                    intConstants[0xa]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(intConstants[0x2], secretKey);
            byte[] decodedBytes = Base64.getDecoder().decode(encryptedText.getBytes(StandardCharsets.UTF_8));
            return new String(cipher.doFinal(decodedBytes), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static String decryptWithDigestKey(String encryptedText, String key) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(
                    MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)),
                    "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            byte[] decodedBytes = Base64.getDecoder().decode(encryptedText.getBytes(StandardCharsets.UTF_8));
            return new String(cipher.doFinal(decodedBytes), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private long perHour(int stat) {
        final Duration duration = Duration.between(plugin.getStarted(), Instant.now());
        if (duration.isZero()) {
            return 0L;
        }
        return (int) ((double) stat * Duration.ofHours(1L).toMillis() / duration.toMillis());
    }

    @Override
    public Dimension render(Graphics2D graphics) {
        if (plugin.isPaintDisabled())
            return null;

        panelComponent.getChildren().add(TitleComponent.builder()
                .color(ColorScheme.BRAND_ORANGE)
                .text(stringConstants[intConstants[0x0]])
                .build());

        final Duration duration = Duration.between(plugin.getStarted(), Instant.now());

        panelComponent.getChildren().add(LineComponent.builder()
                .left(stringConstants[intConstants[0x1]])
                .right(Time.format(duration))
                .build());

        panelComponent.getChildren().add(LineComponent.builder()
                .left(stringConstants[intConstants[0x2]])
                .right(stringConstants[intConstants[0x3]])
                .build());

        panelComponent.getChildren().add(LineComponent.builder()
                .left(stringConstants[intConstants[0x4]])
                .right(taskManager.getCurrentTask())
                .build());

        panelComponent.getChildren().add(LineComponent.builder()
                .left(stringConstants[intConstants[0x5]])
                .right(plugin.getMarkCount() + "" + perHour(plugin.getMarkCount()) + "")
                .build());

        String currentTask;

        if (config.progressive()) {
            currentTask = "" + plugin.getTask() + "";
        } else {
            currentTask = String.valueOf(plugin.getTask());
        }

        panelComponent.getChildren().add(LineComponent.builder()
                .left(stringConstants[intConstants[0x6]])
                .right(currentTask)
                .build());

        panelComponent.setPreferredSize(new Dimension(intConstants[0x7] + intConstants[0x8], intConstants[0x0]));
        return super.render(graphics);
    }

    private static boolean isLessThan(int i, int j) {
        return i < j;
    }

    private static String[] stringConstants;
    private static int[] intConstants;

    private static void initIntConstants() {
        intConstants = new int[0xb];
        intConstants[0x0] = 0;
        intConstants[0x1] = 1;
        intConstants[0x2] = 2;
        intConstants[0x3] = 3;
        intConstants[0x4] = 4;
        intConstants[0x5] = 5;
        intConstants[0x6] = 6;
        intConstants[0x7] = 258;
        intConstants[0x8] = 20;
        intConstants[0x9] = 7;
        intConstants[0xa] = 8;
    }

    private static void initStringConstants() {
        stringConstants = new String[intConstants[0x9]];
        stringConstants[intConstants[0x0]] = decodeXorString("", "");
        stringConstants[intConstants[0x1]] = decryptDes("", "");
        stringConstants[intConstants[0x2]] = decodeXorString("", "");
        stringConstants[intConstants[0x3]] = decodeXorString("", "");
        stringConstants[intConstants[0x4]] = decryptDes("", "");
        stringConstants[intConstants[0x5]] = decryptDes("", "");
        stringConstants[intConstants[0x6]] = decryptWithDigestKey("", "");
    }
}
