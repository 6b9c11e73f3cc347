/*
 * Rx function and consumer for user-profile updates, branching on field. Field 0 turns a string
 * into a device-registration call. Any other field applies a successful profile update to the
 * cached user. accept stores an uploaded image URL on the cached user. Both paths that change the
 * user end with saveUser on the owner.
 */
package com.galraro.data.user

import com.galraro.data.user.model.User
import com.galraro.data.user.model.UserImageType
import com.galraro.data.user.model.request.RegisterByType
import com.galraro.data.user.model.request.UserDetails
import com.galraro.data.util.LocalisedString
import com.galraro.data.util.WrappedValue
import java.util.HashMap

class UserUpdateAction(val owner: UserRepository, val argument : Any, val field: Int) : io.reactivex.functions.Function<Any, Any>, io.reactivex.functions.Consumer<Any> {

    override fun apply(value: Any): Any {
        return when (field) {
            0 -> {
                owner.userApi.registerByDevice(
                    value as String,
                    argument as RegisterByType
                )
            }
            else -> {
                // On a false result nothing is pushed or saved, yet the current user is still
                // returned; currentUser must be non-null in both cases.
                val isSuccessful = (value as WrappedValue<*>).value as Boolean
                if (isSuccessful) {
                    val analyticsExtended = owner.analytics
                    val user: User = owner.currentUser!!
                    val details = argument as UserDetails
                    // Tags are pushed only when present; for example, "rock,jazz" sends Identity
                    // with the user id and Tags [rock, jazz].
                    details.tags?.let { tags ->
                        val map = HashMap<String, Any>()
                        map["Identity"] = user.userId

                        val tagsArray = tags.split(',')
                        if (!tagsArray.isEmpty())
                            map["Tags"] = tagsArray
                        analyticsExtended.cleverTap?.pushProfile(map)
                    }

                    details.updateUserModel(owner.currentUser!!)
                    owner.saveUser()
                }
                return owner.currentUser!!
            }
        }
    }

    override fun accept(value: Any) {
        val localised = value as LocalisedString
        // Without a current user nothing is saved; image types other than profile and background
        // still lead to a save with no change.
        owner.currentUser?.let {
            when (argument as UserImageType) {
                UserImageType.PROFILE -> it.image = localised.value
                UserImageType.BACKGROUND ->  it.backgroundImage = localised.value
                else -> {}
            }

            owner.saveUser()
        }
    }
}
