/*
 * Two preset placements. Tooltip.show reads marginStart as the Fade mode and marginEnd as the
 * visibility.
 */
package app.ui.layout;

public final class PopupPlacement extends PopupPlacementBase {
  public static final PopupPlacement TOP_PLACEMENT = new PopupPlacement(2, 4);
  public static final PopupPlacement DEFAULT_PLACEMENT = new PopupPlacement(1, 0);

  public PopupPlacement(int marginStart, int marginEnd) {
    super(marginStart, marginEnd);
  }
}
