/*
 * Maps each ProductType ordinal to a case number from 1 to 6, in the order SONGS, ALBUM, PLAYLIST,
 * STATION, PODCAST, AUDIOBOOK. Constants not listed stay 0, and a constant absent at run time is
 * skipped through the caught NoSuchFieldError.
 */
package app.sync.notification;

import com.galraro.data.realm.model.ProductType;

public abstract class ProductTypeMapping {
  public static final int[] $SwitchMap$com$galraro$data$realm$model$ProductType;

  static {
    // The array is sized from values(), so every ordinal indexes it.
    int[] map = new int[ProductType.values().length];
    try {
      map[ProductType.SONGS.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      map[ProductType.ALBUM.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      map[ProductType.PLAYLIST.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      map[ProductType.STATION.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
    try {
      map[ProductType.PODCAST.ordinal()] = 5;
    } catch (NoSuchFieldError e) {}
    try {
      map[ProductType.AUDIOBOOK.ordinal()] = 6;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$com$galraro$data$realm$model$ProductType = map;
  }
}
