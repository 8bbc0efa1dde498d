package agility.course;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.runelite.api.Locatable;
import net.runelite.api.coords.WorldPoint;

public class TileArea {
   private final WorldPoint start;
   private static int[] constants;
   private final int plane;
   private final List<WorldPoint> points;
   private final WorldPoint end;

   static {
      initConstants();
   }

   public TileArea(int x1, int y1, int x2, int y2, int plane) {
      this(new WorldPoint(x1, y1, plane), new WorldPoint(x2, y2, plane), plane);
   }

   public List<WorldPoint> getPoints() {
      return this.points;
   }

   public WorldPoint getCenter() {
      List<WorldPoint> points = this.getPoints();
      int centerX = constants[0];
      int centerY = constants[0];
      Iterator iterator = points.iterator();

      while(iterator.hasNext()) {
         WorldPoint point = (WorldPoint)iterator.next();
         centerX += point.getX();
         centerY += point.getY();
      }

      centerX /= points.size();
      centerY /= points.size();
      return new WorldPoint(centerX, centerY, this.getPlane());
   }

   public TileArea(WorldPoint sw, WorldPoint ne) {
      this(sw, ne, sw.getPlane());
   }

   public int getWidth() {
      return Math.max(this.getStart().getX(), this.getEnd().getX()) + constants[1] - Math.min(this.getStart().getX(), this.getEnd().getX());
   }

   public TileArea(int x1, int y1, int x2, int y2) {
      this(x1, y1, x2, y2, constants[0]);
   }

   public WorldPoint getStart() {
      return this.start;
   }

   public int getHeight() {
      return Math.max(this.getStart().getY(), this.getEnd().getY()) + constants[1] - Math.min(this.getStart().getY(), this.getEnd().getY());
   }

   public boolean contains(Locatable l) {
      Iterator iterator = this.getPoints().iterator();

      while(iterator.hasNext()) {
         WorldPoint point = (WorldPoint)iterator.next();
         if (l.getWorldLocation().equals(point)) {
            return constants[1] != 0;
         }
      }

      return constants[0] != 0;
   }

   private static boolean isGreaterOrEqual(int n, int n2) {
      return n >= n2;
   }

   private static void initConstants() {
      constants = new int[2];
      constants[0] = (0x7b ^ 0x62) & ~(0x1f ^ 0x6);
      constants[1] = " ".length();
   }

   public WorldPoint getEnd() {
      return this.end;
   }

   public TileArea(WorldPoint start, WorldPoint end, int plane) {
      this.start = start;
      this.end = end;
      this.plane = plane;
      this.points = new ArrayList();
      int sx = this.getStart().getX();
      int sy = this.getStart().getY();
      int ex = this.getEnd().getX();
      int ey = this.getEnd().getY();

      // every tile between the two corners, column by column from the top
      for(int x = Math.min(sx, ex); isLessOrEqual(x, Math.max(sx, ex)); ++x) {
         for(int y = Math.max(sy, ey); isGreaterOrEqual(y, Math.min(sy, ey)); --y) {
            this.points.add(new WorldPoint(x, y, plane));
         }
      }

   }

   private static boolean isLessOrEqual(int n, int n2) {
      return n <= n2;
   }

   public int getPlane() {
      return this.plane;
   }
}
