/*
 * Builds two tables at class load: Station.StationType ordinals map to case numbers 1 to 4, and
 * ImageStyle ordinals map to 1 to 5. Each assignment sits in its own try block. A constant missing
 * from its enum at runtime therefore leaves 0 in its slot rather than aborting initialization.
 */
package app.library.adapter;

import app.content.layout.ImageStyle;

import com.galraro.data.station.model.Station;

public abstract class StationSwitchMap {
    public static final int[] $SwitchMap$com$galraro$data$station$model$Station$StationType;
    public static final int[] $SwitchMap$app$layout$TileShape;

    static {
        int[] iArr = new int[Station.StationType.values().length];
        try {
            iArr[Station.StationType.PRESET.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[Station.StationType.SINGLE_ARTIST.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[Station.StationType.ARTIST.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr[Station.StationType.USER.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        $SwitchMap$com$galraro$data$station$model$Station$StationType = iArr;
        // Whatever the field's name, this second table is indexed by ImageStyle ordinals, so read
        // it with an ImageStyle ordinal. Example: SQUARE maps to 4.
        int[] iArr2 = new int[ImageStyle.values().length];
        try {
            iArr2[ImageStyle.LANDSCAPE.ordinal()] = 1;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            iArr2[ImageStyle.LANDSCAPE_LARGE.ordinal()] = 2;
        } catch (NoSuchFieldError unused6) {
        }
        try {
            iArr2[ImageStyle.LANDSCAPE_SMALL.ordinal()] = 3;
        } catch (NoSuchFieldError unused7) {
        }
        try {
            iArr2[ImageStyle.SQUARE.ordinal()] = 4;
        } catch (NoSuchFieldError unused8) {
        }
        try {
            iArr2[ImageStyle.SQUARE_LARGE.ordinal()] = 5;
        } catch (NoSuchFieldError unused9) {
        }
        $SwitchMap$app$layout$TileShape = iArr2;
    }
}
