/*
 * Manages family profiles under a primary account by turning app and device data into requests on
 * a Retrofit-built FenriRixApi and returning its RxJava Single results. The selected profile is
 * kept in an EncryptedPreferences file, and fetchProfiles reads it back, so selectProfile has to
 * run before fetchProfiles can succeed. The other methods take the primary user id as an argument
 * and pass through to the API, some after first building a request body.
 */
package com.galraro.data.fenririx

import io.reactivex.Single
import android.content.Context
import app.galsalin.AppConfig
import app.secureprefs.EncryptedPreferences
import com.galraro.data.device.model.Device
import com.galraro.data.device.model.DeviceCategory
import com.galraro.data.fenririx.model.request.CreateProfileRequest
import com.galraro.data.fenririx.model.request.UpdateProfileRequest
import com.galraro.data.user.model.LoginType
import com.galraro.data.user.model.UserImageType
import com.galraro.data.user.model.request.UsernamePasswordType
import com.galraro.data.fenririx.model.FenriRix
import com.galraro.data.util.LocalisedString
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import repository.FamilyProfileRepository
import retrofit2.Retrofit

class FenriRixService(context: Context, retrofit: Retrofit, private val appConfig: AppConfig) : FamilyProfileRepository, profiles.ProfileRepository {

    /**
     * The file name is the package name plus the suffix, so package "a.b" gives
     * "a.b_family_profile_preferences".
     */
    val preferences: EncryptedPreferences = EncryptedPreferences(context, "${context.packageName}$FAMILY_PROFILE_PREFERENCES_NAME_MODIFIER")
    private val service: FenriRixApi = retrofit.create(FenriRixApi::class.java)

    /** The profile switched to is kept here, with whether it is a family sub-profile. */
    override fun selectProfile(primaryId: Int, isSubProfile: Boolean) {
        // Both values are stored as text; fetchProfiles turns the id back into a number with
        // toIntOrNull.
        preferences.putEncrypted(KEY_SELECTED_PROFILE_ID, primaryId.toString())
        preferences.putEncrypted(KEY_SELECTED_IS_SUB_PROFILE, isSubProfile.toString())
    }

    /** The profiles under the account of the profile last selected; an error when none was. */
    override fun fetchProfiles(): Single<List<FenriRix>> {
        // A missing id and a non-numeric stored id both end in the error Single below rather than
        // a thrown exception.
        val primaryId = preferences.readString(KEY_SELECTED_PROFILE_ID)?.toIntOrNull()
            ?: return Single.error(IllegalStateException("no profile selected"))
        // The stored selected id is used as the primary user id when asking for the linked
        // profiles.
        return getAssociatedProfiles(primaryId)
    }

    override fun createProfile(
        primaryUserId: Int,
        name: String,
        birthYear: Int?,
        device: Device
    ): Single<FenriRix> {
        // The referrer sent is the device brand, followed by the device referrer with each "&"
        // turned into ", ". For example, brand "Acme" with referrer "a=1&b=2" gives "Acme, a=1,
        // b=2"; with no referrer it is just "Acme".
        var referrer = device.brand

        device.referrer?.let {
            referrer += ", ${it.replace("&", ", ")}"
        }

        // Arguments are positional, so their order must match the CreateProfileRequest
        // constructor. The app id comes from AppConfig and the category from
        // DeviceCategory.current instead of from the device.
        val request = CreateProfileRequest(
            name,
            birthYear,
            device.token,
            appConfig.appId,
            device.type,
            device.displayName,
            device.uniqueId,
            device.operatingSystem,
            device.operatingSystemVersion,
            device.appVersion,
            device.manufacturer,
            device.carrier,
            referrer,
            DeviceCategory.current.value
        )

        return service.createProfile(primaryUserId, request)
    }

    override fun deleteProfile(primaryUserId: Int, userId: Int): Single<Any> {
        return service.deleteProfile(primaryUserId, userId)
    }

    override fun updateProfile(primaryUserId: Int, userId: Int, name: String, birthYear: Int?): Single<Any> {
        val request = UpdateProfileRequest(
            name,
            birthYear
        )

        return service.updateProfile(primaryUserId, userId, request)
    }

    override fun getAssociatedProfiles(primaryUserId: Int): Single<List<FenriRix>> {
        return service.getAssociatedProfiles(primaryUserId)
    }

    override fun uploadProfileImage(imageData: ByteArray, imageType: UserImageType, primaryUserId: Int): Single<LocalisedString> {
        // The raw bytes go out as a multipart part named "image" with a fixed file name and the
        // wildcard image media type; the image type is sent as a separate argument.
        val requestBody = imageData.toRequestBody("image/*".toMediaTypeOrNull())
        val file = MultipartBody.Part.createFormData("image", "family_profile_image.jpg", requestBody)
        return service.uploadProfileImage(file, imageType.type, primaryUserId)
    }

    override fun login(primaryUserId: Int, username: String, password: String): Single<Boolean> {
        // The login is tagged with the DEVICE login type and carries the primary user id, so it is
        // made on behalf of that account.
        val request = UsernamePasswordType(username, password, LoginType.DEVICE.value, primaryUserId)
        return service.login(request)
    }

    companion object {
        private const val FAMILY_PROFILE_PREFERENCES_NAME_MODIFIER = "_family_profile_preferences"
        private const val KEY_SELECTED_PROFILE_ID = "selected_profile_id"
        private const val KEY_SELECTED_IS_SUB_PROFILE = "selected_profile_is_sub_profile"
    }
}
