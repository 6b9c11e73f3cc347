/*
 * Builds a lookup table from each ProductListType ordinal to a fixed case number from 1 to 16, so
 * a switch can branch on small stable numbers. The array is sized to the enum's current constant
 * count. Each slot is filled inside its own try block, so a constant missing at runtime leaves its
 * slot at 0 while the others still get their numbers.
 */
package app.library.adapter;

import com.galraro.data.productlist.model.ProductListType;

public abstract class ProductListTypeOrdinalMap {
    /**
     * Indexed by ordinal; FAV_ALBUMS maps to 3, and any constant not listed here reads as 0.
     */
    public static final int[] $SwitchMap$com$galraro$data$productlist$model$ProductListType;

    static {
        int[] iArr = new int[ProductListType.values().length];
        try {
            // NoSuchFieldError is caught per constant, so one absent constant does not stop the
            // rest of the table from being filled.
            iArr[ProductListType.FAV_STATIONS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[ProductListType.FOLLOWED_ARTISTS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[ProductListType.FAV_ALBUMS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[ProductListType.FAV_PLAYLISTS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[ProductListType.MY_PLAYLISTS.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[ProductListType.FAV_SONGS.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[ProductListType.FAV_VIDEOS.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[ProductListType.FAV_PODCAST.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[ProductListType.FAV_AUDIOBOOKS.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[ProductListType.MY_DOWNLOADS_SONGS.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[ProductListType.MY_DOWNLOADS_ALBUMS.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[ProductListType.MY_DOWNLOADS_STATIONS.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[ProductListType.MY_DOWNLOADS_PLAYLISTS.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[ProductListType.MY_DOWNLOADS_PODCASTS.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[ProductListType.MY_DOWNLOADS_AUDIOBOOKS.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[ProductListType.RECENT_STATION.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$galraro$data$productlist$model$ProductListType = iArr;
    }
}
