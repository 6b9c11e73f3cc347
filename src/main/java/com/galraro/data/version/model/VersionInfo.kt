/*
 * Maps a JSON version record: current and minimum versions for the base, wear and TV builds, plus
 * the minimum OS version and the update URL and size. Every field is kept as a string, so nothing
 * here compares or parses versions.
 */
package com.galraro.data.version.model

import com.google.gson.annotations.SerializedName

data class VersionInfo(
    @SerializedName("CurrentVersion") val currentVersion: String,
    @SerializedName("MinVersion") val minVersion: String,
    @SerializedName("MinOSVersion") val minOperatingSystemVersion: String,  // Operating system minimum version
    @SerializedName("UpdateURL") val updateURL: String,
    @SerializedName("UpdateSizeMB") val updateSizeMB: String,
    @SerializedName("WearCurrentVersion") val wearCurrentVersion: String,
    @SerializedName("WearMinVersion") val wearMinVersion: String,
    @SerializedName("TvCurrentVersion") val tvCurrentVersion: String,
    @SerializedName("TvMinVersion") val tvMinVersion: String
) {
    /**
     * Both OS accessors return the base currentVersion and minVersion unchanged.
     */
    val currentVersionForOS: String
        get() = currentVersion
    val minVersionForOS: String
        get() = minVersion
}
