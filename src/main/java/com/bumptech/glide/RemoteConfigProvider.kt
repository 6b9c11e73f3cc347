package com.bumptech.glide

import app.remote.RemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/** The app's remote settings (an app helper R8 moved under this name, nothing of Glide's). */
object RemoteConfigProvider {
    @JvmStatic
    fun getRemoteConfig() = RemoteConfig(FirebaseRemoteConfig.getInstance())
}
