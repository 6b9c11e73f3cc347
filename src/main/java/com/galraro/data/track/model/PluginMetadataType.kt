package com.galraro.data.track.model

/** value is the Type of a track's PluginMetadata entry. */
enum class PluginMetadataType(val value: String) {
    TEMPO("Tempo")
}
