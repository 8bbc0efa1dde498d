package agility.course;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;

import net.unethicalite.api.items.Inventory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@TaskDesc(
   name = "Dropping empty pies"
)
public class DropPiesTask extends Task {
   private static int[] constants;
   private static final Logger log;

   static {
      initConstants();
      log = LoggerFactory.getLogger(DropPiesTask.class);
   }

   private static void initConstants() {
      constants = new int[3];
      constants[0] = " ".length();
      constants[1] = (0x76 ^ 0x17) & ~(0xa4 ^ 0xc5);
      // item id of the empty pie dish
      constants[2] = -(~0x1c18 & 0x7cfd) & (~0x1612 & 0x7fff);
   }

   public boolean run() {
      int[] ids = new int[constants[0]];
      int index = constants[1];
      ids[index] = constants[2];
      if (!Inventory.contains(ids)) {
         return constants[1] != 0;
      } else {
         ids = new int[constants[0]];
         int dropIndex = constants[1];
         ids[dropIndex] = constants[2];
         Inventory.dropAll(ids);
         return constants[0] != 0;
      }
   }
}
