package agility.course;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.client.util.Log;
import gg.normetro.plugins.agility.AgilityConfig;
import gg.normetro.plugins.agility.SquireAgilityPlugin;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Item;
import net.runelite.api.Skill;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.game.Combat;
import net.unethicalite.api.game.Skills;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Movement;
import net.unethicalite.api.query.items.ItemQuery;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@TaskDesc(
   name = "Consuming"
)
public class ConsumeTask extends Task {
   private final SquireAgilityPlugin plugin;
   private static String[] strings;
   private static int[] constants;
   private final AgilityConfig config;
   private static final Logger log;

   static {
      initConstants();
      initStrings();
      log = LoggerFactory.getLogger(ConsumeTask.class);
   }

   @Inject
   public ConsumeTask(SquireAgilityPlugin plugin, AgilityConfig config) {
      this.plugin = plugin;
      this.config = config;
   }

   private static boolean isNull(Object object) {
      return object == null;
   }

   private static String decodeXor(String base64Input, String key) {
      base64Input = new String(Base64.getDecoder().decode(base64Input.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
      StringBuilder sb = new StringBuilder();
      char[] keyChars = key.toCharArray();
      int keyIndex = constants[1];
      char[] decoded = base64Input.toCharArray();
      int length = decoded.length;
      int i = constants[1];

      while(isLess(i, length)) {
         char c = decoded[i];
         sb.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
         ++keyIndex;
         ++i;
      }

      return String.valueOf(sb);
   }

   private static boolean isLess(int n, int n2) {
      return n < n2;
   }

   private static String decryptDes(String cipherText, String input) {
      try {
         SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(input.getBytes(StandardCharsets.UTF_8)), constants[10]), "DES");
         Cipher cipher = Cipher.getInstance("DES");
         cipher.init(constants[3], key);
         return new String(cipher.doFinal(Base64.getDecoder().decode(cipherText.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   private boolean useArdougneCourse() {
      AgilityCourse selected;
      if (this.config.progressive()) {
         selected = AgilityCourse.getProgressiveCourse();
      } else {
         selected = this.config.course();
      }

      AgilityCourse course = selected;
      return !isSame(course, AgilityCourse.ARDOUGNE) || !isLess(Skills.getBoostedLevel(Skill.AGILITY), constants[5]) ? constants[1] != 0 : constants[2] != 0;
   }

   private boolean hasConsumable() {
      return Inventory.contains((i) -> {
         return i.getName().startsWith(strings[constants[6]]);
      }) ? constants[2] != 0 : constants[1] != 0;
   }

   private static int compare(double left, double right) {
      return left > right ? 1 : (left == right ? 0 : -1);
   }

   private static void initStrings() {
      strings = new String[constants[9]];
      strings[constants[1]] = decryptWithHash("", "");
      strings[constants[2]] = decryptDes("", "");
      strings[constants[3]] = decodeXor("", "");
      strings[constants[4]] = decryptDes("", "");
      strings[constants[6]] = decryptWithHash("", "");
      strings[constants[7]] = decodeXor("", "");
      strings[constants[8]] = decodeXor("", "");
   }

   private static boolean isSame(Object object, Object object2) {
      return object == object2;
   }

   private static boolean isPositive(int n) {
      return n > 0;
   }

   private static String decryptWithHash(String ciphertext, String input) {
      try {
         SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("").digest(input.getBytes(StandardCharsets.UTF_8)), "");
         Cipher cipher = Cipher.getInstance("");
         cipher.init(constants[3], key);
         return new String(cipher.doFinal(Base64.getDecoder().decode(ciphertext.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   public boolean run() {
      if (this.hasConsumable() && !Movement.isStaminaBoosted() && isLess(Movement.getRunEnergy(), constants[0])) {
         Inventory.getFirst((item) -> {
            return item.getName().startsWith(strings[constants[8]]);
         }).interact(strings[constants[1]]);
         return constants[2] != 0;
      } else {
         boolean useArdougne = this.useArdougneCourse();
         if ((!isPositive(compare(Combat.getHealthPercent(), this.config.stopAtHp())) || useArdougne) && !Players.getLocal().isAnimating()) {
            ItemQuery query = Inventory.query();
            String[] names;
            Item first;
            if (useArdougne) {
               query = query.filter((i) -> {
                  return i.getName().toLowerCase().contains(strings[constants[7]]);
               });
            } else {
               names = new String[constants[2]];
               int index = constants[1];
               names[index] = strings[constants[2]];
               query = query.actions(names);
            }

            first = query.results().first();
            if (isNull(first)) {
               Log.info(strings[constants[3]]);
               this.plugin.forceStop();
               return constants[1] != 0;
            } else {
               first.interact(strings[constants[4]]);
               return constants[2] != 0;
            }
         } else {
            return constants[1] != 0;
         }
      }
   }

   private static void initConstants() {
      constants = new int[11];
      constants[0] = 0x63 ^ 0x4 ^ 0xe ^ 0x77;
      constants[1] = (0x9b ^ 0xa1) & ~(0x67 ^ 0x5d);
      constants[2] = " ".length();
      constants[3] = "  ".length();
      constants[4] = "   ".length();
      constants[5] = 12 + 125 - -22 + 41 ^ 35 + 59 - -20 + 32;
      constants[6] = 0x59 ^ 0x1D ^ 0x2C ^ 0x6C;
      constants[7] = 21 + 132 - -13 + 11 ^ 72 + 108 - 168 + 168;
      constants[8] = 0x3E ^ 0x38;
      constants[9] = 0xAD ^ 0x8D ^ 0x73 ^ 0x54;
      constants[10] = 0x51 ^ 0x59;
   }
}
