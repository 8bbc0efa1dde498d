package agility.course;

import net.runelite.api.Locatable;
import net.runelite.api.Player;
import net.runelite.api.TileObject;
import net.runelite.api.coords.LocalPoint;
import net.runelite.api.coords.WorldArea;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.coords.ScenePoint;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.client.Static;

public class NamedTarget implements Locatable {
   private final String label;
   private final TileArea area;
   private static int[] constants;
   private final WorldPoint point;
   private final String objectName;
   private final boolean strict;

   static {
      initConstants();
   }

   public WorldPoint getPoint() {
      return this.point;
   }

   public int distanceTo(WorldPoint point) {
      WorldPoint worldLocation = this.getWorldLocation();
      return isNotNull(worldLocation) ? worldLocation.distanceTo(point) : constants[3];
   }

   private static boolean isNotNull(Object object) {
      return object != null;
   }

   public WorldArea getWorldArea() {
      return new WorldArea(this.area.getStart(), this.area.getEnd());
   }

   public NamedTarget(TileArea area, String objectName, String label) {
      this(area, objectName, label, constants[0] != 0, null);
   }

   public LocalPoint getLocalLocation() {
      WorldPoint worldLocation = this.getWorldLocation();
      return LocalPoint.fromWorld(Static.getClient(), worldLocation);
   }

   public NamedTarget(TileArea area, String objectName, String label, boolean strict, WorldPoint point) {
      this.area = area;
      this.objectName = objectName;
      this.label = label;
      this.strict = strict;
      this.point = point;
   }

   public int distanceTo(Locatable dest) {
      WorldPoint worldLocation = dest.getWorldLocation();
      return isNotNull(worldLocation) ? this.distanceTo(worldLocation) : constants[3];
   }

   private static void initConstants() {
      constants = new int[4];
      constants[0] = (0x2c ^ 0x31) & ~(0x74 ^ 0x69);
      constants[1] = "   ".length();
      constants[2] = " ".length();
      constants[3] = ~0 & 0x7fffffff;
   }

   @Override
   public WorldPoint getWorldLocation() {
      return isNotNull(this.point) ? this.point : this.area.getCenter();
   }

   public NamedTarget(TileArea area, String objectName, String label, WorldPoint point) {
      this(area, objectName, label, constants[0] != 0, point);
   }

   public String getObjectName() {
      return this.objectName;
   }

   public String getLabel() {
      return this.label;
   }

   public TileArea getArea() {
      return this.area;
   }

   public boolean matches(TileObject object) {
      return isLessOrEqual(ScenePoint.fromWorld(this.point).distanceTo(ScenePoint.fromWorld(object.getWorldLocation())), constants[1]) && object.getName().equals(this.objectName) ? constants[2] != 0 : constants[0] != 0;
   }

   public boolean isStrict() {
      return this.strict;
   }

   private static boolean isLessOrEqual(int n, int n2) {
      return n <= n2;
   }

   private static boolean isNull(Object object) {
      return object == null;
   }

   public int distanceToPlayer() {
      Player local = Players.getLocal();
      return isNotNull(local) ? this.distanceTo(local) : constants[3];
   }

   public TileObject findNearestObject() {
      TileObject nearest = null;
      WorldPoint worldLocation = this.getWorldLocation();
      String[] names;
      if (isNull(worldLocation)) {
         names = new String[constants[2]];
         int n = constants[0];
         names[n] = this.objectName;
         nearest = TileObjects.getNearest(names);
      } else if (isNotNull(this.point)) {
         nearest = TileObjects.getNearest(worldLocation, this::matches);
      }

      TileObject object;
      if (isNotNull(nearest)) {
         object = nearest;
      } else {
         names = new String[constants[2]];
         int n2 = constants[0];
         names[n2] = this.objectName;
         object = TileObjects.getNearest(names);
      }

      return object;
   }
}
