/*
 * Holds the two ints that Tooltip.show reads, fixed at construction.
 */
package app.ui.layout;

public abstract class PopupPlacementBase {
  public final int marginStart;
  public final int marginEnd;

  public PopupPlacementBase(int marginStart, int marginEnd) {
    this.marginStart = marginStart;
    this.marginEnd = marginEnd;
  }
}
