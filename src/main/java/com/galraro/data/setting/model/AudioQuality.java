package com.galraro.data.setting.model;

import G6.b_2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * The b_2 value is the serialized form, not the constant name: NORMAL travels as "low" and
 * LOSSLESS as "flac". Renaming a constant leaves the wire value as is; changing the annotation
 * changes it.
 */
public enum AudioQuality {

    @b_2("low")
    NORMAL(R.string.audio_quality_normal),

    @b_2("high")
    HIGH(R.string.audio_quality_high),

    @b_2("flac")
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
