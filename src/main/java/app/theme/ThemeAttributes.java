/*
 * A static table of nine attribute resource IDs, created once when the class loads.
 */
package app.theme;

public abstract class ThemeAttributes {
   public static final int[] attrs;
   static {
      attrs = new int[]{16842964, 16843287, 16843288, 2130968811, 2130968812, 2130968813, 2130969379, 2130969380, 2130969381};
   }
}
