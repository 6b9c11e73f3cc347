package com.galraro.data.setting.model;

import com.galraro.R;
import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * The SerializedName value is the serialized form, not the constant name: NORMAL travels as "low" and
 * LOSSLESS as "flac". Renaming a constant leaves the wire value as is; changing the annotation
 * changes it.
 */
public enum AudioQuality {

    @SerializedName("low")
    NORMAL(R.string.audio_quality_normal),

    @SerializedName("high")
    HIGH(R.string.audio_quality_high),

    @SerializedName("flac")
    LOSSLESS(R.string.audio_quality_lossless);

    /**
     * Declaration order, lowest quality first.
     */
    private static final EnumEntries<AudioQuality> entries = EnumEntriesKt.enumEntries(values());

    private final int stringRes;

    public static EnumEntries<AudioQuality> getEntries() {
        return entries;
    }

    AudioQuality(int stringRes) {
        this.stringRes = stringRes;
    }

    public final int getStringRes() {
        return this.stringRes;
    }
}
