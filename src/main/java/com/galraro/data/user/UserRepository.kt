/*
 * Keeps the signed-in user in an encrypted preference file and talks to the backend through
 * Retrofit APIs for the auth, user and metadata services. Every answer that carries an updated
 * user passes through updateUser(User?). That method strips the password, writes the store,
 * updates the analytics profile and broadcasts USER_UPDATED, and it is the only place currentUser
 * changes. Most account calls fail at once with IllegalStateException when no user is stored.
 * login and loginWithProvider return the user without storing it, so a caller must put one through
 * updateUser first. Terms, the OTP provider and content languages are cached with a timestamp for
 * 24 hours, and first-time events are reported to analytics once per session, using flags that
 * clearSession removes.
 */
package com.galraro.data.user

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

import app.analytics.AnalyticsTracker
import app.launcher.AppLog as Logger
import app.galsalin.AppConfig
import app.helpers.findRemoteDeviceId
import app.helpers.getMSISDN
import app.helpers.locale
import app.helpers.sendBroadcastWithReceiverPermission
import app.helpers.subscribeBy
import g8.AnalyticsContext
import repository.UserDataSource
import app.secureprefs.EncryptedPreferences
import settings.SettingType
import com.google.gson.Gson
import com.galraro.R
import com.galraro.data.device.DeviceNotAvailableException
import com.galraro.data.device.model.Device
import com.galraro.data.device.model.DeviceCategory
import com.galraro.data.realm.model.ProductType
import com.galraro.data.reward.model.ListeningRewardStatus
import com.galraro.data.setting.model.AudioQuality
import com.galraro.data.user.model.ContentLanguage
import com.galraro.data.user.model.Gender
import com.galraro.data.user.model.LoginType
import com.galraro.data.user.model.Settings
import com.galraro.data.user.model.User
import com.galraro.data.user.model.UserImageType
import com.galraro.data.user.model.request.AuthDevice
import com.galraro.data.user.model.request.ForgotPasswordRequest
import com.galraro.data.user.model.request.RegisterByType
import com.galraro.data.user.model.request.UpdatePreferredTags
import com.galraro.data.user.model.request.UserDetails
import com.galraro.data.user.model.request.UsernamePasswordType
import com.galraro.data.util.LocalisedString
import android.content.Context
import android.content.Intent
import android.util.Base64
import com.instacart.library.truetime.TrueTime
import okhttp3.MultipartBody
import java.net.URLEncoder
import java.security.MessageDigest
import java.util.Calendar
import java.util.UUID
import java.util.regex.Pattern
import java.util.Locale
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * Implements UserDataSource over three Retrofit instances and one encrypted store. The alias
 * members near the end read currentUser, settings or the store on each call rather than holding
 * copies, so they always agree with the methods above.
 */
class UserRepository(val context: Context,
                     authRetrofit: retrofit2.Retrofit,
                     userRetrofit: retrofit2.Retrofit,
                     metaRetrofit: retrofit2.Retrofit,
                     analyticsContext: AnalyticsContext,
                     val apiConfig: AppConfig,
                     private val gson: Gson,
                     val analytics: AnalyticsTracker) : UserDataSource {

    /**
     * One encrypted file per app package holds every KEY_ in the companion. Its own gson writes
     * the stored user, so getEncrypted<User> can read it back in the next run.
     */
    val preferences: EncryptedPreferences = EncryptedPreferences(context, "${context.packageName}_user_preferences")
    /**
     * Read from the store once at construction, so a user saved by an earlier run is available
     * before any request. The private setter leaves updateUser(User?) as the only writer.
     */
    override var currentUser: User? = preferences.getEncrypted<User>(KEY_CURRENT_USER)
        private set
    /**
     * authApi serves username checks, OTP requests by auth and password reset. userApi serves the
     * account calls, including login and device registration.
     */
    val authApi = authRetrofit.create(UserAuthApi::class.java)
    val userApi = userRetrofit.create(UserApi::class.java)
    /** The mobile number's code check, on the user service. */
    val otpApi: OtpApi = userRetrofit.create(OtpApi::class.java)
    /**
     * Used only by the cached lookups: terms, OTP providers and content languages.
     */
    private val metadataApi = metaRetrofit.create(MetadataApi::class.java)

    /**
     * Copies the user with password set to null, so a password never reaches the store or
     * analytics. A null user removes the stored key, and any other user is written as JSON. The
     * broadcast is sent on null too, so listeners also learn of a sign-out.
     */
    override fun updateUser(user: User?) {
        val storedUser = user?.copy(password = null)
        if (storedUser != null) {
            analytics.setUserProfile(storedUser)
        }
        if (storedUser == null) {
            preferences.removeKey(KEY_CURRENT_USER)
        } else {
            preferences.putEncrypted(KEY_CURRENT_USER, preferences.gson.toJson(storedUser))
        }
        // Set after the store write, so a listener reacting to the broadcast reads the same user
        // that a fresh start would load.
        currentUser = storedUser
        val intent = Intent("com.galraro.android.USER_UPDATED")
        context.sendBroadcastWithReceiverPermission(intent)
    }

    /**
     * Sends the edit-profile form's fields (null ones are left out, so the server keeps them); the
     * user the server answers with becomes the stored user, as after updateProfile.
     */
    fun updateUser(
        firstName: String?,
        lastName: String?,
        displayName: String?,
        email: String?,
        gender: Gender?,
        phone: String?
    ): io.reactivex.Single<User> = sendProfileUpdate(
        com.galraro.data.user.model.request.ProfileUpdate(firstName, lastName, displayName, email, gender?.type, phone, null)
    )

    /** Sends the marketing consent alone; the answer becomes the stored user. */
    fun updateUser(optedIn: Boolean): io.reactivex.Single<User> = sendProfileUpdate(
        com.galraro.data.user.model.request.ProfileUpdate(null, null, null, null, null, null, optedIn)
    )

    /**
     * Keeps this device's consent controller id on the signed-in user (the id the start reads back
     * to restore the consent session); the answer becomes the stored user.
     */
    fun registerConsentControllerId(controllerId: String): io.reactivex.Single<User> = sendProfileUpdate(
        com.galraro.data.user.model.request.ProfileUpdate(null, null, null, null, null, null, null, controllerId)
    )

    /** The users the signed-in user follows (the followed-users list screen shows them). */
    fun fetchFollowing(): io.reactivex.Single<List<com.galraro.data.profile.model.Profile>> = userApi.getFollowing()

    /** The users the signed-in user follows, as the feed's empty state asks for them. */
    fun fetchFollowedUsers(): io.reactivex.Single<List<com.galraro.data.profile.model.Profile>> = fetchFollowing()

    /** The users suggested to the signed-in user (those not yet followed), in [sortType]'s order. */
    fun getSuggestedUsers(sortType: sorting.SuggestionsSortType): io.reactivex.Single<List<com.galraro.data.profile.model.Profile>> =
        userApi.getSuggestedUsers(sortType)

    /** The suggested users, as the suggested-users list screen asks for them. */
    fun fetchSuggestedUsers(sortType: sorting.SuggestionsSortType): io.reactivex.Single<List<com.galraro.data.profile.model.Profile>> =
        getSuggestedUsers(sortType)

    /**
     * Every ProfileUpdate path ends here, so the server's answer is stored without its password
     * and broadcast before the caller sees it. A failed request stores nothing, because map does
     * not run on an error.
     */
    private fun sendProfileUpdate(update: com.galraro.data.user.model.request.ProfileUpdate): io.reactivex.Single<User> =
        userApi.updateUser(update).map { updated: User -> this.updateUser(updated); updated }

    /**
     * Sends the device's fields with the app key and the current DeviceCategory. The answer is
     * mapped to Unit, so the caller learns only success or failure, and no user is stored here.
     */
    override fun loginByDevice(device: Device): io.reactivex.Single<*> {
        val userDevice = AuthDevice(
                device.type,
                device.displayName,
                device.uniqueId,
                device.operatingSystem,
                device.operatingSystemVersion,
                "2.3.4",
                device.manufacturer,
                apiConfig.appKey,
                device.carrier,
                DeviceCategory.current.value
        )
        return userApi.authenticateDevice(userDevice)
                .map { Unit }
    }

    /**
     * A null type logs in as LoginType.DEVICE. The returned user is not stored; the caller keeps
     * it through updateUser(User?).
     */
    override fun login(username: String, password: String, type: LoginType?): io.reactivex.Single<User> {
        val user = UsernamePasswordType(
                username,
                password,
                (type ?: LoginType.DEVICE).value
        )

        return userApi.login(user)
    }

    /**
     * Passes the provider name, id and token as given. As with login, the answer is not stored
     * here.
     */
    override fun loginWithProvider(type: String, id: String?, token: String?): io.reactivex.Single<User> {
        return userApi.loginWithProvider(type, id, token)
    }

    /** Detaches [device] from the user [userId] on the backend; sent on the io scheduler, an error only logged. */
    fun detachDevice(userId: Int, device: Device) {
        userApi.detachDevice(userId, device.uniqueId).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribeBy()
    }

    /**
     * Needs a stored user, because the backend id of the device is looked up among
     * currentUser.devices by the device's uniqueId. No match gives DeviceNotAvailableException
     * without any request.
     */
    override fun getAssociatedDevice(device: Device): io.reactivex.Single<*> {
        if (currentUser == null) return io.reactivex.Single.error<Any>(IllegalStateException("User has not been created"))
        val remoteId: Int? = findRemoteDeviceId(device.uniqueId, currentUser!!.devices)
        return if (remoteId == null) {
            io.reactivex.Single.error<Any>(DeviceNotAvailableException())
        } else {
            ad.j(userApi.getDevice(remoteId).map { it }, io.reactivex.functions.Function { error: Throwable -> io.reactivex.Single.error<Any>(error) }, 2)
        }
    }

    /**
     * Removes only a session's extras: MSISDN, campaign, the first-time event flags, play counts,
     * last reward status and consent acknowledgement. The stored user, guest id, settings,
     * kick-out flag and cached metadata stay. Clearing the event flags lets each first-time event
     * be reported again.
     */
    override fun clearSession() {
        preferences.removeKey(KEY_MSISDN)
        preferences.removeKey(KEY_CAMPAIGN)
        preferences.removeKey(KEY_TRACK_RADIO_PLAY_DONE)
        preferences.removeKey(KEY_TRACK_FAVORITE_DONE)
        preferences.removeKey(KEY_TRACK_DOWNLOAD_DONE)
        preferences.removeKey(KEY_TRACK_CREATE_PLAYLIST_DONE)
        preferences.removeKey(KEY_TRACK_SHARE_DONE)
        preferences.removeKey(KEY_PRODUCT_PLAY_COUNT)
        preferences.removeKey(KEY_LISTENING_REWARD_STATUS)
        preferences.removeKey(KEY_IS_CONSENT_ACKNOWLEDGED_STATUS)
    }

    /**
     * Fetches by the stored user's id, or errors when none is stored.
     */
    override fun fetchUserData(): io.reactivex.Single<*> {
        val userId: Int? = currentUser?.userId
        return userId?.let { userApi.fetchUserData(it) }
                ?: io.reactivex.Single.error<Any>(IllegalStateException("User has not been created"))
    }

    /**
     * With refresh false, answers with the stored user and makes no request. With refresh true,
     * fetches by the stored user's id, and forceRefresh also goes through the server's refresh
     * endpoint.
     */
    override fun getUserOrRefresh(refresh: Boolean, forceRefresh: Boolean): io.reactivex.Single<User> {
        return when {
            currentUser == null -> io.reactivex.Single.error<User>(IllegalStateException("User has not been created"))
            refresh -> refreshUserById(userId = currentUser!!.userId, forceRefresh = forceRefresh)
            else -> io.reactivex.Single.just(currentUser!!)
        }
    }

    /**
     * Fetches the user by id. With forceRefresh, the fetched id goes to refreshUser, which stores
     * its own answer; otherwise the fetched user is passed on unchanged. The lambda given with the
     * result calls updateUser on it, so the fetched user becomes currentUser even when userId is
     * not the stored user's id.
     */
    fun refreshUserById(userId: Int, forceRefresh: Boolean): io.reactivex.Single<User> {
        val user = ad.j(userApi.getUser(userId), { fetched: User ->
            if (forceRefresh) refreshUser(fetched.userId) else io.reactivex.Single.just(fetched)
        }, 0) as io.reactivex.Single<User>
        return ad.h_2(user, { fetched: User -> this.updateUser(fetched) }, 2)
    }

    /**
     * Sends the app key with the id. The answer is stored and broadcast before it is passed on.
     */
    override fun refreshUser(userId: Int): io.reactivex.Single<User> {
        return userApi.refreshUser(userId, apiConfig.appKey)
                .map { user: User -> this.updateUser(user); user }
    }

    /**
     * The campaign is stored even when no user exists, so it is kept until one does. Only with a
     * stored user is it pushed to the analytics profile client, keyed by the user's id, and only
     * when that client is present.
     */
    override fun setCampaign(campaign: String?) {
        preferences.putEncrypted(KEY_CAMPAIGN, campaign)

        if (currentUser == null) return

        val identity = HashMap<String, Any?>()
        identity["Identity"] = currentUser!!.userId
        identity["Campaign"] = campaign

        val cleverTapAPI = analytics.cleverTap
        if (cleverTapAPI != null) cleverTapAPI.pushProfile(identity)
    }

    /**
     * Stored as the string "true" or "false". shouldKickOut reads it back and gives false when the
     * key is absent.
     */
    override fun setShouldKickOut(should: Boolean) {
        preferences.putEncrypted(KEY_SHOULD_KICK_OUT, should.toString())
    }

    /**
     * Requests the code by email, with no number, the device locale's language code and the
     * "Email" channel.
     */
    override fun requestEmailOtp(email: String): io.reactivex.Single<*> {
        val language = context.locale.language
        return authApi.requestOtp(null, email, language, "Email")
    }

    /**
     * Picks the channel in order: the given provider, then the cached otpProvider, then "None".
     * The "None" matches the fallback of otpProviderObservable.
     */
    override fun sendOtp(msisdn: String, provider: String?): io.reactivex.Single<*> {
        val language = context.locale.language
        val providerType = provider ?: otpProvider ?: "None"
        return authApi.requestOtp(msisdn, null, language, providerType)
    }

    /**
     * Unlike sendOtp, this goes to the user service and sends only the number.
     */
    override fun requestOtp(msisdn: String?): io.reactivex.Single<*> {
        return userApi.requestOtp(msisdn)
    }

    override fun verifyCode(id: Int, code: String): io.reactivex.Single<*> {
        return userApi.verifyCode(id, code)
    }

    override fun updateProfile(id: String?, fn: String?, ln: String?, mn: String?, gender: Gender?, age: String?, telcos: List<String?>?, audioQuality: AudioQuality?, language: String?, timeZone: String?, smsNotifications: Boolean?, emailNotifications: Boolean?, pushNotifications: Boolean?): io.reactivex.Single<User> {
        // Checked first, so no request is built without a stored user.
        if (currentUser == null) return io.reactivex.Single.error(IllegalStateException("User has not been created"))

        // Age is taken from a year. Null leaves it out of the request and blank sends 0. Otherwise
        // the current calendar year minus the parsed value is sent, so a year 25 before the
        // current one sends 25. A value that is not a number makes parseInt throw on the calling
        // thread, before any request.
        var mAge: Int? = null
        if (age != null) {
            if (age.isBlank()) mAge = 0
            else mAge = Calendar.getInstance().get(Calendar.YEAR) - Integer.parseInt(age)
        }

        // The arguments are positional, so their order must match the UserDetails constructor.
        // telcos are joined with commas, so ["a","b"] is sent as "a,b". gender is sent as its type
        // code, and null fields go as null.
        val user = UserDetails(
                fn,
                ln,
                id,
                mn,
                language,
                mAge,
                gender?.type,
                audioQuality,
                telcos?.joinToString(","),
                timeZone,
                smsNotifications,
                emailNotifications,
                pushNotifications
        )
        return userApi.updateProfile(user)
                .map { updated: User -> this.updateUser(updated); updated }
    }

    override fun registerDevice(device: Device): io.reactivex.Single<User> {
        // The device agent name and the HMAC key both come from string resources. If either is
        // empty, the result is an error Single and no registration request is sent.
        val deviceAgent = context.getString(R.string.app_interceptor_device_agent_name)
        val deviceAgentVersion = context.getString(R.string.app_interceptor_device_agent_version)
        var brandName = device.brand
        // A referrer is added to the brand after each literal "\&" in it becomes ", ". For
        // example, brand "B" with referrer "x\&y" is sent as "B, x, y".
        if (device.referrer != null) {
            val temp = device.referrer!!.replace("\\&", ", ", false)
            brandName += ", " + temp
        }
        val user = RegisterByType(
                device.type,
                device.displayName,
                device.uniqueId,
                device.operatingSystem,
                device.operatingSystemVersion,
                device.appVersion,
                device.token,
                device.country,
                device.language,
                device.manufacturer,
                apiConfig.appKey,
                device.timezoneOffset,
                device.carrier,
                brandName,
                LoginType.DEVICE.value,
                DeviceCategory.current.value)

        // The body hash below is taken over this gson serialization of user.
        val json = gson.toJson(user)
        val authorization: io.reactivex.Single<String>
        if (deviceAgent.isEmpty() || deviceAgentVersion.isEmpty()) {
            authorization = io.reactivex.Single.error(IllegalStateException("hmac config not found"))
        } else {
            // The signed URL is the base URL plus the registration path, form-encoded as a whole
            // in UTF-8.
            var url = URLEncoder.encode(apiConfig.baseUrl + "users/registerbydevice", "UTF-8")
            // Lower-case the percent-escapes of the encoded URL
            val buffer = StringBuffer()
            // Percent escapes are lower-cased one by one, so ":" encodes to "%3A" and is signed as
            // "%3a". appendReplacement and appendTail copy the text between escapes unchanged.
            val matcher = Pattern.compile("%[0-9A-Fa-f]{2}").matcher(url)
            while (matcher.find()) {
                matcher.appendReplacement(buffer, matcher.group().lowercase(Locale.getDefault()))
            }
            matcher.appendTail(buffer)
            url = buffer.toString()

            // Base64, without line wrapping, of the MD5 digest of the UTF-8 JSON. An empty body
            // leaves the hash as the empty string.
            var bodyHash = ""
            if (!json.isNullOrEmpty()) {
                bodyHash = Base64.encodeToString(
                        MessageDigest.getInstance("MD5").digest(json.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
            }
            // A fresh random nonce on each call, so two signatures for the same body in the same
            // second still differ.
            val nonce = UUID.randomUUID().toString()

            // Uses network-synced TrueTime when it is initialized. Otherwise TrueTime.now() is
            // tried on the io scheduler, and the Throwable lambda falls back to the device clock
            // in milliseconds.
            val time: io.reactivex.Single<Long> = if (TrueTime.isInitialized()) {
                io.reactivex.Single.just(TrueTime.now().time)
            } else {
                val synced = ad.h_2(io.reactivex.Single.fromCallable({ TrueTime.now() }).subscribeOn(io.reactivex.schedulers.Schedulers.io()), { }, 2)
                        .map { date -> date.time }
                ad.e_2(synced, { _: Throwable -> System.currentTimeMillis() }, null, 1)
            }

            // Converts milliseconds to whole seconds by integer division, so 12,345 ms becomes 12.
            authorization = time
                    .map { millis: Long -> millis / 1000 }
                    .map { timestamp: Long ->
                        val rawSignature = "$deviceAgent$url$timestamp$nonce$bodyHash"
                        // The signed text joins agent, encoded URL, seconds, nonce and body hash
                        // with no separators. It is signed with HMAC-SHA256, keyed by the UTF-8
                        // bytes of the agent version resource. The header is
                        // "agent:signature:nonce:timestamp", with the signature in Base64 without
                        // line wrapping.
                        val mac = Mac.getInstance("HmacSHA256")
                        mac.init(SecretKeySpec(deviceAgentVersion.toByteArray(Charsets.UTF_8), "HmacSHA256"))
                        val signature = Base64.encodeToString(
                                mac.doFinal(rawSignature.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
                        "$deviceAgent:$signature:$nonce:$timestamp"
                    }
        }

        // The lambda sends the registration with the finished header, using the same user object
        // whose JSON was hashed above.
        return ad.j(authorization, { header: String -> userApi.registerByDevice(header, user) }, 0) as io.reactivex.Single<User>
    }

    override fun uploadImage(image: ByteArray, extension: String?, type: UserImageType): io.reactivex.Single<LocalisedString> {
        val mediaType = "image/*".toMediaType()
        val length = image.size
        val requestBody = image.toRequestBody(mediaType, 0, length)
        val body = MultipartBody.Part.createFormData("image", extension, requestBody)

        return ad.h_2(userApi.uploadImage(body, type.type), { _: LocalisedString -> this.saveUser() }, 2)
    }

    override fun fetchPreferredTags(locales: ArrayList<String>): io.reactivex.Single<*> {
        return userApi.fetchPreferredTags(locales)
    }

    override fun getUserCatalog(): io.reactivex.Single<List<com.galraro.data.tag.model.Tag>> {
        if (currentUser == null) return io.reactivex.Single.error(IllegalStateException("User has not been created"))
        // A user stored without content languages asks with none (as ResultMapper reads them).
        val languages: List<ContentLanguage> = currentUser!!.contentLanguages ?: emptyList()
        // Sends the codes of the user's content languages, in stored order, as an ArrayList.
        return userApi.fetchPreferredTags(ArrayList(languages.map { it.code }))
    }

    /**
     * Sends the tag ids under the stored user's id; the answer is passed on and nothing is stored.
     */
    override fun updatePreferredTags(tags: ArrayList<Int>): io.reactivex.Single<*> {
        if (currentUser == null) return io.reactivex.Single.error<Any>(IllegalStateException("User has not been created"))
        val updatePreferredTags = UpdatePreferredTags(tags)
        return userApi.updatePreferredTags(currentUser!!.userId, updatePreferredTags)
    }

    override fun fetchCurrentUser(): io.reactivex.Single<*> {
        return if (currentUser == null) io.reactivex.Single.error<Any>(IllegalStateException("User has not been created"))
        else userApi.fetchUser(currentUser!!.userId)
    }

    /**
     * A language equal to the stored one answers with the stored user and makes no request. A
     * different one goes through updateProfile with only the language set, which stores the
     * answer.
     */
    override fun updateLanguage(language: String): io.reactivex.Single<User> {
        return when {
            currentUser == null -> io.reactivex.Single.error(IllegalStateException("User has not been created"))
            currentUser!!.language != language -> updateProfile(language = language)
            else -> io.reactivex.Single.just(currentUser!!)
        }
    }

    /**
     * Reported at most once per session. The flag is checked first and written only once a user is
     * stored, so a call made before sign-in returns and a later call reports. The flag is written
     * even when the analytics client is absent and nothing is pushed.
     */
    override fun trackSaveAsFavourite() {

        if (preferences.contains(KEY_TRACK_FAVORITE_DONE)) return

        if (currentUser == null) return

        val identity = HashMap<String, Any>()
        identity["Identity"] = currentUser!!.userId
        identity["Save as favourite"] = "Y"

        analytics.cleverTap?.pushProfile(identity)
        preferences.putEncrypted(KEY_TRACK_FAVORITE_DONE, true.toString())
    }

    /**
     * Same once-per-session rule as trackSaveAsFavourite, under its own flag.
     */
    override fun trackDownload() {

        if (preferences.contains(KEY_TRACK_DOWNLOAD_DONE)) return

        if (currentUser == null) return

        val identity = HashMap<String, Any>()
        identity["Identity"] = currentUser!!.userId
        identity["Download for offline play"] = "Y"

        analytics.cleverTap?.pushProfile(identity)
        preferences.putEncrypted(KEY_TRACK_DOWNLOAD_DONE, true.toString())
    }

    /** The first track played on a station is reported once, as the other first-time events. */
    fun logFirstTrackOnStationPlayed() {
        // Uses the same flag key that clearSession removes, so this is reported again after the
        // next session starts.
        if (preferences.contains(KEY_TRACK_RADIO_PLAY_DONE)) return

        if (currentUser == null) return

        val identity = HashMap<String, Any>()
        identity["Identity"] = currentUser!!.userId
        identity["Play a station"] = "Y"

        analytics.cleverTap?.pushProfile(identity)
        preferences.putEncrypted(KEY_TRACK_RADIO_PLAY_DONE, true.toString())
    }

    /**
     * Kept as a string across sessions; clearSession does not remove it.
     */
    override fun setGuestUserId(id: Int) {
        preferences.putEncrypted(KEY_GUEST_USER_ID, id.toString())
    }

    override fun fetchConfig(): io.reactivex.Single<*> {
        return userApi.fetchConfig()
    }

    /**
     * The stored value is "name:count" pairs separated by commas. With "radio:3,podcast:2", a type
     * whose lower-cased name is "radio" gives 3, an unlisted type gives 0, and a null type sums
     * every pair to 5. When nothing is stored, the string is empty and the result is 0.
     */
    override fun getProductPlayCount(productType: ProductType?): Int {
        val productCountString: String = preferences.getEncrypted<String>(KEY_PRODUCT_PLAY_COUNT) ?: ""
        Logger.d("product play count string: $productCountString")

        val productCounts = productCountString.split(",")
                .map { it.split(":") }

        if (productType != null) {
            // Names are compared after lower-casing the type name with the default locale.
            val index = productCounts.indexOfFirst { it[0] == productType.name.lowercase(Locale.getDefault()) }
            if (index < 0) return 0
            return productCounts[index][1].toIntOrNull() ?: 0
        }

        var count = 0
        productCounts
                .map {
                    // An entry that does not split into exactly two parts adds 0, and so does a
                    // count that is not a number.
                    when (it.size) {
                        2 -> it[1].toIntOrNull() ?: 0
                        else -> 0
                    }
                }
                .forEach {
                    count += it
                }
        return count
    }

    /**
     * The lambda given with the status keeps it as JSON under KEY_LISTENING_REWARD_STATUS, which
     * clearSession removes.
     */
    override fun getListeningRewardStatus(): io.reactivex.Single<ListeningRewardStatus> {
        return ad.h_2(userApi.getListeningRewardStatus(), { status: ListeningRewardStatus ->
            preferences.putEncrypted(KEY_LISTENING_REWARD_STATUS, gson.toJson(status))
        }, 2)
    }

    override val guestUserId : Int? get() = preferences.getEncrypted<Int>(KEY_GUEST_USER_ID)
    /**
     * Prefers the MSISDN among the stored user's logins, then the separately stored number.
     */
    override val msisdn: String? get() = currentUser?.logins?.getMSISDN() ?: preferences.getEncrypted<String>(KEY_MSISDN)
    override val otpProvider: String? get() = preferences.getEncrypted<String>(KEY_OTP_PROVIDER)
    /**
     * Returns the settings last written by fetchUserSettings, or null before the first fetch.
     */
    override val settings: Settings? get() = preferences.getEncrypted<Settings>(KEY_USER_SETTING)

    override fun fetchSettingsByType(settingType: SettingType?): io.reactivex.Single<Settings> {
        return userApi.fetchSettings(settingType?.type)
    }

    override val terms: List<LocalisedString>
        get(){
            val json: String? = preferences.getEncrypted<String>(KEY_TERMS)
            // Returns cached terms without a request, or an empty list when none were stored.
            return if(json == null) emptyList() else Gson().fromJson(json, object: com.google.gson.reflect.TypeToken<List<LocalisedString>>(){}.type)
        }

    override fun fetchTerms(): io.reactivex.Single<List<LocalisedString>> {
        val lastUpdate: Long = preferences.getEncrypted<Long>(KEY_TERMS_LAST_UPDATE) ?: 0
        // A cached copy is served while it is under 24 hours old (1000 × 3600 × 24 = 86,400,000
        // ms), for example one stored 10 hours ago. With no timestamp, the age counts from 0, so a
        // fetch is made. The fetch lambda stores the terms and the current time as the new
        // timestamp.
        if (System.currentTimeMillis() - lastUpdate < (1000 * 3600 * 24)) {
            // Check if there is any data.
            if (preferences.contains(KEY_TERMS)) {
                val json: String? = preferences.getEncrypted<String>(KEY_TERMS)
                val terms: List<LocalisedString>? = Gson().fromJson(json, object: com.google.gson.reflect.TypeToken<List<LocalisedString>>(){}.type)
                return io.reactivex.Single.just(terms)
            }
        }

        return ad.h_2(metadataApi.getTerms(), { fetched: List<LocalisedString> ->
            preferences.putEncrypted(KEY_TERMS, gson.toJson(fetched))
            preferences.putEncrypted(KEY_TERMS_LAST_UPDATE, System.currentTimeMillis().toString())
        }, 2)
    }

    override val otpProviderObservable: io.reactivex.Single<String>
        get() {
            val lastUpdate: Long = preferences.getEncrypted<Long>(KEY_OTP_PROVIDER_LAST_UPDATE) ?: 0
            // Same 24-hour cache as fetchTerms. The fetched value is turned into a String before
            // it is stored. On failure, the Throwable lambda answers "None", the name sendOtp also
            // falls back to.
            if (System.currentTimeMillis() - lastUpdate < (1000 * 3600 * 24)) {
                // Check if there is any data.
                if (preferences.contains(KEY_OTP_PROVIDER)) {
                    val provider: String? = preferences.getEncrypted<String>(KEY_OTP_PROVIDER)
                    return io.reactivex.Single.just(provider!!)
                }
            }

            val providers = ad.h_2(metadataApi.getOtpProviders().map { it.toString() }, { provider: String ->
                preferences.putEncrypted(KEY_OTP_PROVIDER, provider)
                preferences.putEncrypted(KEY_OTP_PROVIDER_LAST_UPDATE, System.currentTimeMillis().toString())
            }, 2)
            return ad.e_2(providers, { _: Throwable -> "None" }, null, 1)
        }

    override fun getContentLanguages(): io.reactivex.Single<List<ContentLanguage>> {
        val lastUpdate: Long = preferences.getEncrypted<Long>(KEY_CONTENT_LANGUAGES_LAST_UPDATE) ?: 0
        // Same 24-hour cache rule. On a failed fetch, the Throwable lambda answers an empty list,
        // so updateLanguages then gives each code its own code as its name.
        if (System.currentTimeMillis() - lastUpdate < (1000 * 3600 * 24)) {
            // Check if there is any data.
            if (preferences.contains(KEY_CONTENT_LANGUAGES)) {
                val json: String? = preferences.getEncrypted<String>(KEY_CONTENT_LANGUAGES)
                val languages: List<ContentLanguage>? = Gson().fromJson(json, object: com.google.gson.reflect.TypeToken<List<ContentLanguage>>(){}.type)
                return io.reactivex.Single.just(languages)
            }
        }

        val languages = ad.h_2(metadataApi.getContentLanguages(), { fetched: List<ContentLanguage> ->
            preferences.putEncrypted(KEY_CONTENT_LANGUAGES, gson.toJson(fetched))
            preferences.putEncrypted(KEY_CONTENT_LANGUAGES_LAST_UPDATE, System.currentTimeMillis().toString())
        }, 2)
        return ad.j(languages, io.reactivex.functions.Function { _: Throwable -> io.reactivex.Single.just(emptyList<ContentLanguage>()) }, 2) as io.reactivex.Single<List<ContentLanguage>>
    }

    /** The signed-in user as the backend has it now (the delete-account screen asks before deleting). */
    fun refreshUser(): io.reactivex.Single<User> =
        currentUser?.let { refreshUser(it.userId) } ?: io.reactivex.Single.error(IllegalStateException("User has not been created"))

    /** Deletes the account [userId] on the backend. */
    fun deleteAccount(userId: Int): io.reactivex.Single<Any> = userApi.deleteUser(userId)

    /**
     * Saves the user's music (content) languages, given by their codes, with a profile update; the
     * updated user is kept. Each code takes its display name from the content languages the app
     * knows (the code itself for one it does not know).
     */
    fun updateLanguages(codes: List<String>): io.reactivex.Single<User> {
        if (currentUser == null) return io.reactivex.Single.error(IllegalStateException("User has not been created"))
        // Known languages are fetched, or read from the cache, before the update is sent. For
        // example, codes ["EN","xx"] with a known "en" entry send that entry and
        // ContentLanguage("xx","xx"), in the order of codes.
        return getContentLanguages().flatMap { known ->
            val languages = codes.map { code -> known.firstOrNull { it.code.equals(code, ignoreCase = true) } ?: ContentLanguage(code, code) }
            userApi.updateContentLanguages(com.galraro.data.user.model.request.ContentLanguagesUpdate(languages))
        }.map { updated: User -> this.updateUser(updated); updated }
    }

    override fun checkUsernameAvailability(username: String?): io.reactivex.Single<*> {
        return authApi.checkUsername(username).map { it }
    }

    /**
     * Sends the device locale's language with the email as given.
     */
    override fun forgotPassword(email: String?): io.reactivex.Single<*> {
        val language : String = context.locale.language
        val forgotPassModel = ForgotPasswordRequest(email, language)
        return authApi.forgotPassword(forgotPassModel)
    }

    /**
     * Family profiles go through a further API built on the user service's Retrofit instance.
     */
    private val profileApi = userRetrofit.create(com.galraro.data.fenririx.FenriRixApi::class.java)

    /**
     * Removes the family profile [profileId] of the signed-in user (the account screen's remove
     * dialog, after [fetchUserData] answered with [userData]).
     */
    fun reloadUserData(profileId: Int, userData: Any?): io.reactivex.Single<Any> {
        // Needs a stored user; the profile is deleted under that user's id and nothing is stored.
        val userId = currentUser?.userId
            ?: return io.reactivex.Single.error(IllegalStateException("User has not been created"))
        return profileApi.deleteProfile(userId, profileId)
    }

    /** The family profile the device last signed in as, if any. */
    fun activeProfileId(): Int? = preferences.readString(KEY_ACTIVE_PROFILE_ID)?.toInt()

    /** Header enrichment: the operator's endpoint (a full URL) answers with the line's encrypted MSISDN. */
    fun getEncryptedMsisdn(url: String): io.reactivex.Single<String> = userApi.getEncryptedMsisdn(url)

    /** Adds a login (an MSISDN, say) to the signed-in user, with the device's token as its password. */
    fun addLogin(username: String, password: String, type: LoginType): io.reactivex.Single<Boolean> =
        userApi.addLogin(UsernamePasswordType(username, password, type.value))

    /** The user the backend keeps for this device, registered by the device when it is new. */
    fun getUserForDevice(device: Device): io.reactivex.Single<User> = registerDevice(device)

    /** The current user and its settings under the names their readers use. */
    val user: User? get() = currentUser
    /**
     * Each alias reads the live currentUser or settings on every call, so they never differ from
     * one another.
     */
    val cachedUser: User? get() = currentUser
    fun current(): User? = currentUser
    @JvmName("currentUserOrNull") fun getCurrentUser(): User? = currentUser
    @JvmName("settingsOrNull") fun getSettings(): Settings? = settings
    fun loadSettings(): Settings? = settings
    fun currentSettings(): Settings? = settings
    fun getUserSettings(): Settings? = settings
    /**
     * Makes no request: answers with the stored user, or the no-user error.
     */
    fun get(): io.reactivex.Single<User> = getUserOrRefresh(false, false)

    /** The store of the user keys (guest id, campaign) under the names their readers use. */
    val store: EncryptedPreferences get() = preferences
    /**
     * store and guestPreferences are the same object as preferences, so a write through either
     * changes what this class reads.
     */
    val guestPreferences: EncryptedPreferences get() = preferences

    /**
     * The setter goes through setShouldKickOut, so the value is written as a string; absent reads
     * as false.
     */
    var shouldKickOut: Boolean
        @JvmName("readShouldKickOut") get() = preferences.getEncrypted<Boolean>(KEY_SHOULD_KICK_OUT) ?: false
        @JvmName("writeShouldKickOut") set(value) = setShouldKickOut(value)

    fun fetchUser(refresh: Boolean, forceRefresh: Boolean): io.reactivex.Single<User> = getUserOrRefresh(refresh, forceRefresh)

    /**
     * Makes the fetched user current even when userId is not the stored user's id, as
     * refreshUserById does.
     */
    fun fetchUser(userId: Int): io.reactivex.Single<User> = refreshUserById(userId, false)

    /** Fetches the user's settings and keeps them for [settings]. */
    fun fetchUserSettings(): io.reactivex.Single<Settings> =
        userApi.fetchSettings(null).doOnSuccess { fetched -> preferences.putEncrypted(KEY_USER_SETTING, gson.toJson(fetched)) }

    /**
     * Makes the same settings request as fetchUserSettings and stores its answer.
     */
    fun getProfile(userId: Int): io.reactivex.Single<Settings> = fetchUserSettings()

    fun fetchListeningRewardStatus(): io.reactivex.Single<ListeningRewardStatus> = getListeningRewardStatus()

    fun setLanguage(language: String): io.reactivex.Single<User> = updateLanguage(language)

    fun favoriteTrack() = trackSaveAsFavourite()

    /** Fetches the current user again and stores it; a failure keeps the stored user. */
    fun refresh() {
        // Runs without returning anything and logs any error. Callers read currentUser or listen
        // for USER_UPDATED for the outcome.
        getUserOrRefresh(true, false).subscribe({ }, { Logger.error(it) })
    }

    /** Fetches the user of [userId] and stores it, as [refresh] does for the current user. */
    fun syncUser(userId: Int) {
        // Stores the fetched user as current, whichever id is given.
        refreshUserById(userId, false).subscribe({ }, { Logger.error(it) })
    }

    /** As [refresh], through the app's own view of the user. */
    fun reload() {
        // Passes forceRefresh, so the server's refresh endpoint is also called and its answer
        // stored.
        getUserOrRefresh(true, true).subscribe({ }, { Logger.error(it) })
    }

    /**
     * Writes currentUser as it is, without clearing the password or broadcasting, unlike
     * updateUser(User?). Analytics receives it even when it is null.
     */
    fun saveUser() {

        analytics.setUserProfile(currentUser)

        if (currentUser == null) {
            // Clear
            preferences.putEncrypted(KEY_CURRENT_USER, null)
        } else {
            // Update
            preferences.putEncrypted(KEY_CURRENT_USER, preferences.gson.toJson(currentUser))
        }
    }

    /**
     * These strings are the names under which values persist. Renaming one leaves data stored
     * under the old name unread. clearSession lists its keys one by one, so a new per-session key
     * must be added there too.
     */
    companion object {
        private val KEY_GUEST_USER_ID = "guest_user_id"
        private val KEY_CURRENT_USER = "current_user"
        private val KEY_CAMPAIGN = "campaign_key"
        private val KEY_TRACK_RADIO_PLAY_DONE = "track_station_play_done"
        private val KEY_TRACK_FAVORITE_DONE = "track_save_as_favourite_done"
        private val KEY_TRACK_DOWNLOAD_DONE = "track_download_done"
        private val KEY_TRACK_CREATE_PLAYLIST_DONE = "track_create_playlist_done"
        private val KEY_TRACK_SHARE_DONE = "track_share_done"
        private val KEY_PRODUCT_PLAY_COUNT = "product_play_count"
        private val KEY_MSISDN = "msisdn"
        private val KEY_ACTIVE_PROFILE_ID = "active_profile_id"

        private val KEY_OTP_PROVIDER = "otp_provider_string"
        private val KEY_OTP_PROVIDER_LAST_UPDATE = "otp_provider_last_update"
        private val KEY_TERMS = "terms"
        private val KEY_TERMS_LAST_UPDATE = "terms_last_update"
        private val KEY_CONTENT_LANGUAGES = "content_languages"
        private val KEY_CONTENT_LANGUAGES_LAST_UPDATE = "content_languages_last_update"
        private val KEY_USER_SETTING = "current_user_settings"
        private val KEY_LISTENING_REWARD_STATUS = "last_listening_reward_status"
        private val KEY_SHOULD_KICK_OUT = "should_kick_out"
        private val KEY_IS_CONSENT_ACKNOWLEDGED_STATUS = "is_consent_acknowledged_status"
    }

}
