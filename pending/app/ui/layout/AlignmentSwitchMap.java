/*
 * Builds a lookup from each Alignment ordinal to a case number, BOTTOM to 1 and CENTER to 2. Other
 * constants, and any constant absent at run time, stay 0.
 */
package app.ui.layout;

import alignment.Alignment;

public abstract class AlignmentSwitchMap {
  public static final int[] $SwitchMap$alignment$Alignment;

  static {
    int[] map = new int[Alignment.values().length];
    try {
      map[Alignment.BOTTOM.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      map[Alignment.CENTER.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$alignment$Alignment = map;
  }
}
