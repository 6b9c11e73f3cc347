/*
 * Declares the user's session and account operations: sign-in by device, by credentials or by an
 * outside provider; OTP requests and checks; profile, language, tag and image updates; and
 * settings, terms and config fetches. Remote-style calls answer through RxJava Singles. The held
 * values (guest id, msisdn, current user, settings, terms), the tracking calls and the session
 * setters are read or called synchronously.
 */
package repository

import com.galraro.data.device.model.Device
import com.galraro.data.realm.model.ProductType
import com.galraro.data.reward.model.ListeningRewardStatus
import com.galraro.data.setting.model.AudioQuality
import com.galraro.data.user.model.ContentLanguage
import com.galraro.data.user.model.Gender
import com.galraro.data.user.model.LoginType
import com.galraro.data.user.model.Settings
import com.galraro.data.user.model.User
import com.galraro.data.user.model.UserImageType
import com.galraro.data.util.LocalisedString
import io.reactivex.Single
import settings.SettingType

/** The signed-in user, their devices, settings and profile, as com.galraro.data.user.UserRepository serves them. */
interface UserDataSource {
    val guestUserId: Int?
    val msisdn: String?
    val otpProvider: String?
    val settings: Settings?
    val terms: List<LocalisedString>
    /**
     * Unlike the nullable otpProvider, this is typed non-null and is delivered through a Single.
     */
    val otpProviderObservable: Single<String>

    fun updateUser(user: User?)
    val currentUser: User?
    fun loginByDevice(device: Device): Single<*>
    /**
     * The type defaults to null, so callers may sign in with a username and password alone.
     */
    fun login(username: String, password: String, type: LoginType? = null): Single<User>
    fun loginWithProvider(type: String, id: String?, token: String?): Single<User>
    fun getAssociatedDevice(device: Device): Single<*>
    fun clearSession()
    fun fetchUserData(): Single<*>
    /**
     * Both flags default to false, so a bare call passes neither.
     */
    fun getUserOrRefresh(refresh: Boolean = false, forceRefresh: Boolean = false): Single<User>
    fun refreshUser(userId: Int): Single<User>
    fun setCampaign(campaign: String?)
    fun setShouldKickOut(should: Boolean)
    fun requestEmailOtp(email: String): Single<*>
    fun sendOtp(msisdn: String, provider: String?): Single<*>
    fun requestOtp(msisdn: String?): Single<*>
    fun verifyCode(id: Int, code: String): Single<*>
    /**
     * Every argument defaults to null, so callers can name only the fields they pass; the Single
     * yields the resulting User.
     */
    fun updateProfile(id: String? = null, fn: String? = null, ln: String? = null, mn: String? = null, gender: Gender? = null,
                      age: String? = null, telcos: List<String?>? = null, audioQuality: AudioQuality? = null,
                      language: String? = null, timeZone: String? = null, smsNotifications: Boolean? = null,
                      emailNotifications: Boolean? = null, pushNotifications: Boolean? = null): Single<User>
    fun registerDevice(device: Device): Single<User>
    fun uploadImage(image: ByteArray, extension: String?, type: UserImageType): Single<LocalisedString>
    /**
     * The locales are taken as an ArrayList, not a List, so callers must pass that concrete type;
     * updatePreferredTags has the same rule for its ids.
     */
    fun fetchPreferredTags(locales: ArrayList<String>): Single<*>
    /** The tags the signed-in user chose, in their content languages: what the home carousel's stations are picked by. */
    fun getUserCatalog(): Single<List<com.galraro.data.tag.model.Tag>>
    fun updatePreferredTags(tags: ArrayList<Int>): Single<*>
    fun fetchCurrentUser(): Single<*>
    fun updateLanguage(language: String): Single<User>
    fun trackSaveAsFavourite()
    fun trackDownload()
    fun setGuestUserId(id: Int)
    fun fetchConfig(): Single<*>
    /**
     * Returns a plain Int at once rather than a Single, and productType may be null.
     */
    fun getProductPlayCount(productType: ProductType?): Int
    fun getListeningRewardStatus(): Single<ListeningRewardStatus>
    fun fetchSettingsByType(settingType: SettingType?): Single<Settings>
    fun fetchTerms(): Single<List<LocalisedString>>
    fun getContentLanguages(): Single<List<ContentLanguage>>
    fun checkUsernameAvailability(username: String?): Single<*>
    fun forgotPassword(email: String?): Single<*>
}
