package app.artist;

import com.galraro.data.productlist.model.ProductListType;

/**
 * The artist screen's list titles by ProductListType ordinal (ProductIntentFactory kind 5), each case
 * the title its list shows: 1 top songs, 2 new music, 3 appears on, 4 playlists with the artist,
 * 5 albums, 6 you may also like, 7 videos you may also like; any other type stays 0.
 */
public abstract class ArtistProductListMap {
    public static final int[] $SwitchMap$com$galraro$data$productlist$model$ProductListType;

    static {
        int[] map = new int[ProductListType.values().length];
        try {
            map[ProductListType.ARTIST_TRACKS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[ProductListType.ARTIST_LATEST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[ProductListType.ARTIST_APPEAR_ON.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[ProductListType.ARTIST_STATION.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[ProductListType.ARTIST_ALBUM.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[ProductListType.ARTIST_SIMILAR.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[ProductListType.ARTIST_VIDEO.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$galraro$data$productlist$model$ProductListType = map;
    }
}
