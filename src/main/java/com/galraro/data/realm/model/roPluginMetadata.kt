/*
 * Holds one type and value string pair from PluginMetadata as a Realm object. fromPluginMetadata
 * copies the pair in and returns this instance, and toPluginMetadata builds a new PluginMetadata.
 */
package com.galraro.data.realm.model

import com.galraro.data.track.model.PluginMetadata
import io.realm.RealmObject

open class roPluginMetadata : RealmObject() {
    var type = ""
    var value = ""

    fun fromPluginMetadata(pluginMetadata: PluginMetadata): roPluginMetadata {
        type = pluginMetadata.type
        value = pluginMetadata.value
        return this
    }

    fun toPluginMetadata(): PluginMetadata {
        return PluginMetadata(
            type = type,
            value = value
        )
    }
}
