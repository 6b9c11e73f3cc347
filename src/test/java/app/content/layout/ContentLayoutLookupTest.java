package app.content.layout;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** A content page reads its shelves' display types from the server's strings, falling back on unknown ones. */
public class ContentLayoutLookupTest {
  @Test
  public void knownValuesMapAndUnknownOrMissingOnesFallBack() {
    assertEquals(LayoutType.HORIZONTAL_GRID, LayoutType.fromValue("list"));
    assertEquals(LayoutType.SHELF, LayoutType.fromValue("carousel"));
    assertEquals(LayoutType.SHELF, LayoutType.fromValue(null));

    assertEquals(PaddingStyle.PADDED, PaddingStyle.fromValue("padded"));
    assertEquals(PaddingStyle.STANDARD, PaddingStyle.fromValue("Padded"));

    assertEquals(ImageStyle.SQUARE_LARGE, ImageStyle.fromValue("squarelarge", ImageStyle.LANDSCAPE));
    assertEquals(ImageStyle.LANDSCAPE, ImageStyle.fromValue(null, ImageStyle.LANDSCAPE));
  }
}
