package app.dispatch3

import com.galraro.data.setting.model.AudioQuality
import com.galraro.data.user.model.Gender
import com.galraro.data.user.model.User
import io.reactivex.Single
import repository.UserDataSource

/**
 * The static default-argument bridges R8 left for UserDataSource's calls: each takes the repository
 * first and, where the call leaves arguments out, the mask of the ones left out (bit n: argument n).
 */
object UserFetcher {

    /** getUserOrRefresh: the stored user, or with refresh the user fetched again (refresh left out: false). */
    @JvmStatic
    @JvmOverloads
    fun fetchUser(source: Any?, refresh: Boolean = false, mask: Int = 3): Single<User> =
        (source as UserDataSource).getUserOrRefresh(mask and 1 == 0 && refresh, false)

    /** The user of the given id, fetched and kept as the current user. */
    @JvmStatic
    fun fetchUser(source: Any?, userId: Int): Single<User> = (source as UserDataSource).refreshUser(userId)

    /** login with the device's unique id and token, as a device login. */
    @JvmStatic
    fun loginWithDevice(source: Any?, uniqueId: String, token: String): Single<User> =
        (source as UserDataSource).login(uniqueId, token)

    /** updateProfile with the given fields; a field whose mask bit is set is left out. */
    @JvmStatic
    fun fetchWithFlags(source: Any?, id: String?, fn: String?, ln: String?, mn: String?, gender: Gender?, age: String?,
                       telcos: List<String?>?, audioQuality: AudioQuality?, language: String?, timeZone: String?,
                       smsNotifications: Boolean?, emailNotifications: Boolean?, pushNotifications: Boolean?, mask: Int): Single<User> {
        fun <T> given(bit: Int, value: T): T? = if (mask and (1 shl bit) == 0) value else null
        return (source as UserDataSource).updateProfile(given(0, id), given(1, fn), given(2, ln), given(3, mn), given(4, gender),
            given(5, age), given(6, telcos), given(7, audioQuality), given(8, language), given(9, timeZone),
            given(10, smsNotifications), given(11, emailNotifications), given(12, pushNotifications))
    }
}

/** The stored user, or the user fetched from the backend when none is stored. */
fun UserDataSource.fetchUser(refresh: Boolean = false): Single<User> = UserFetcher.fetchUser(this, refresh, 2)
