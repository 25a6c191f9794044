/*
 * Static helpers for a Java ME game: an integer distance found by Newton's square-root iteration,
 * an angle looked up from cosine/sine components in the inherited tangent table, recursive string
 * splitting, bounded random numbers, resource opening and graphics reset. Its shared state is the
 * inherited constants, tables and random source, plus one StringDecoder.
 */
package taldanex;

import java.io.DataInputStream;
import java.io.InputStream;
import java.util.Calendar;
import java.util.TimeZone;

import javax.microedition.lcdui.Graphics;

public final class MathHelper extends LookupTables {

   public static StringDecoder decoder = new StringDecoder();


   public static int distance(int x0,
         int y0, int x1, int y1) {
      int d = (x0 - x1) * (x0 - x1) + (y0 - y1)
            * (y0 - y1);
      // Identical points return early, which also keeps the Newton step from dividing by zero; a
      // sum that overflows to negative takes the same branch.
      if (d <= 0) {
         return constants[1];
      }
      // integer square root by Newton's iteration
      int n = (d + constants[8]) / constants[9];
      int m;
      do {
         m = n;
         n = n / constants[9] + d / (n << constants[8]);
      } while (Math.abs(m - n) > constants[8]);
      return n;
   }
   
   public static Calendar getCalendar() {
      return Calendar.getInstance(TimeZone.getTimeZone(decoder.decode("2F383A4C07")));
   }
   
   public static int abs(int x) {
      return (x > 0) ? x : -x;
   }
   
   /**
    * Recursion runs to the last field, where the array is allocated from the count reached; each
    * level then stores its own field at index count on the way back.
    */
   public static String[] split(String str, String delim,
         int count) {
      int pos = str.indexOf(delim);
      String[] flds;
      if (pos >= 0) {
         flds = split(str.substring(pos + delim.length()),
               delim, count + constants[8]);
      } else {
         flds = new String[count + constants[8]];
         pos = str.length();
      }
      flds[count] = str.substring(constants[1],
            pos);
      return flds;
   }
   
   public static int randomRange(int min, int max) {
      // max must exceed min, since nextInt rejects a non-positive bound; max itself is never
      // returned.
      return min + random.nextInt(max - min);
   }
   
   public static final int angle(int cn, int sn) {
      int ang = constants[1];
      int tan;
      // Vertical vectors are answered before the division, so a zero cn is never a divisor.
      if (cn == 0) {
         if (sn > 0) {
            return constants[2];
         } else {
            return constants[6];
         }
      } else {
         tan = Math.abs((sn << constants[4]) / cn);
      }
      // first table entry not below the tangent gives the angle
      for (int i = constants[1]; i <= constants[2]; i++) {
         if (tanTable[i] >= tan) {
            ang = i;
            break;
         }
      }
      // The first-quadrant angle from the table is mirrored or shifted according to the signs of
      // sn and cn.
      if (sn >= 0 && cn < 0) {
         ang = constants[5] - ang;
      }
      if (sn < 0 && cn < 0) {
         ang = ang + constants[5];
      }
      if (sn < 0 && cn >= 0) {
         ang = constants[7] - ang;
      }
      return ang;
   }
   
   public static DataInputStream openResource(String filename) {
      InputStream is = "".getClass().getResourceAsStream(
            filename);
      DataInputStream dis = null;
      // A missing resource yields null, so callers must check the result.
      if (is != null) {
         dis = new DataInputStream(is);
      }
      return dis;
   }
   
   public static void resetGraphics(Graphics g) {
      // Undoing the current translation first makes the clip cover the whole screen in absolute
      // coordinates.
      g.translate(-g.getTranslateX(), -g.getTranslateY());
      g.setClip(constants[1],
            constants[1], Screen.width,
            Screen.height);
   }
}
