/*
 * Groups several Rx functions and consumers for the user repository into one class, chosen by
 * field. apply maps values or recovers from errors. accept saves emitted values as encrypted JSON
 * preferences. The owner is cast inside each branch, so pairing a field with the wrong owner type
 * fails with a ClassCastException.
 */
package com.galraro.data.user

import com.galraro.data.reward.model.ListeningRewardStatus
import com.galraro.data.user.model.Settings
import com.galraro.data.user.model.User
import retrofit2.HttpException

class UserSettingsAction(val owner: Any, val field: Int) : io.reactivex.functions.Function<Any?, Any>, io.reactivex.functions.Consumer<Any> {

    override fun apply(value: Any?): Any {
        return when (field) {
            0 -> (owner as UserRepository).authApi.lookUp(value as String)
            // Recovery for a content-language request: a 404 becomes an empty list that is also
            // stored, and any other error is re-emitted unchanged; the value must be a Throwable.
            3 -> if (value is HttpException && value.code() == 404) {
                // No content languages stored yet: keep an empty list
                val preferences = (owner as UserRepository).preferences
                val empty = emptyList<String>()
                preferences.putEncrypted("content_languages", preferences.gson.toJson(empty))
                io.reactivex.Single.just(empty)
            } else {
                io.reactivex.Single.error(value as Throwable)
            }
            // Overrides the server's offline duration before saving, so the stored and the
            // returned settings both carry the local limit.
            7 -> {
                val settings = value as Settings
                (owner as UserRepository).apply {
                    // 14 days when extended offline is on, else 7 days
                    settings.offlineMaximumDuration =
                        (if (apiConfig.extendedOfflineEnabled) 1209600000 else 604800000).toLong()
                    preferences.putEncrypted("current_user_settings", preferences.gson.toJson(settings))
                }
                settings
            }
            else -> {
                value as Settings
                owner as User
            }
        }
    }

    override fun accept(value: Any) {
        when (field) {
            1 -> (owner as UserRepository).apply {
                updateUser(value as User)
            }
            2 -> (owner as UserRepository).apply {
                preferences.putEncrypted("content_languages", preferences.gson.toJson(value as List<*>))
            }
            4 -> (owner as UserRepository).apply {
                preferences.putEncrypted("last_listening_reward_status", preferences.gson.toJson(value as ListeningRewardStatus))
            }
            5 -> (owner as UserRepository).apply {
                // The update timestamp is written before the provider string.
                preferences.putEncrypted("otp_provider_last_update", System.currentTimeMillis().toString())
                preferences.putEncrypted("otp_provider_string", value as String)
            }
            else -> (owner as UserRepository).apply {
                preferences.putEncrypted("terms", preferences.gson.toJson(value as List<*>))
            }
        }
    }
}
