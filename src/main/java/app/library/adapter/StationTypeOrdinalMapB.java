/*
 * Maps each Station.StationType ordinal to a case number: PRESET 1, SINGLE_ARTIST 2, ARTIST 3,
 * USER 4. Types that are not listed, or missing at runtime, keep 0.
 */
package app.library.adapter;

import com.galraro.data.station.model.Station;

public abstract class StationTypeOrdinalMapB {
    public static final int[] $SwitchMap$com$galraro$data$station$model$Station$StationType;

    static {
        // Sized to the current number of station types, so any type beyond these four reads as 0.
        int[] iArr = new int[Station.StationType.values().length];
        try {
            iArr[Station.StationType.PRESET.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[Station.StationType.SINGLE_ARTIST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[Station.StationType.ARTIST.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[Station.StationType.USER.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$galraro$data$station$model$Station$StationType = iArr;
    }
}
