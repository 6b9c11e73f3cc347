/*
 * Sends the app's analytics events and user profile data to Firebase Analytics, AppsFlyer,
 * CleverTap, Kochava, Adjust, RevenueCat and an Analytics singleton. Most track methods build a
 * Firebase Bundle with the name lowercased and the id as a string, plus an AppsFlyer map with the
 * raw name and numeric id. They pass these to the companion helpers or to logAppsFlyerEvent, which
 * drops AppsFlyer calls unless AppConfig enables them. setUserProfile flattens a User into one
 * profile map, trims long values, then logs each SDK in or only updates it, depending on the
 * remembered last user id. Consent arrives through setConsent or applyUsercentricsConsents and
 * switches collection on or off for each SDK.
 */
package app.analytics

import app.galsalin.AppConfig
import app.helpers.ViewUtils
import app.queue.PlayerSource
import app.reward.offline.AdReward
import app.secureprefs.EncryptedPreferences
import com.bumptech.glide.RemoteConfigProvider
import com.clevertap.android.sdk.CleverTapAPI
import com.usercentrics.sdk.Usercentrics
import app.launcher.AppLog as Logger

import android.content.Context
import android.os.Bundle

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import com.kochava.base.Tracker
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.logInWith
import com.revenuecat.purchases.models.Price
import com.galraro.data.album.model.Album
import com.galraro.data.audiobook.model.AudiobookChapter
import com.galraro.data.playlist.model.Playlist
import com.galraro.data.podcast.model.Episode
import com.galraro.data.product.model.TrackProduct
import com.galraro.data.track.model.Track
import com.galraro.data.user.model.LoginType
import com.galraro.data.user.model.User

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

/**
 * Implements analytics.EventLogger, whose token-only logEvent is routed to Adjust. AppConfig flags
 * decide whether AppsFlyer, RevenueCat, Adjust and play tracking run, whether a new-user check is
 * made, and which of two event-name sets is used for some AppsFlyer events.
 */
class AnalyticsTracker(val context: Context, val config: AppConfig) : analytics.EventLogger {

    /**
     * Encrypted store that only this tracker uses; trackFullSongs reads and writes its
     * first-full-song flag here.
     */
    val preferences = EncryptedPreferences(context, "${context.packageName}_analytics_preferences")
    val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context)

    /** Firebase events the screens and the stakkar player log by name with their own params. */
    val eventLogger = FirebaseEventLogger(firebaseAnalytics)
    /**
     * Nullable because CleverTap may not have a default instance; every CleverTap call below uses
     * a safe call, so those events are skipped rather than failing.
     */
    val cleverTap: CleverTapAPI? = CleverTapAPI.getDefaultInstance(context)
    /**
     * Written only by applyUsercentricsConsents from one consent template; no method in this class
     * reads it.
     */
    var analyticsEnabled = false

    /**
     * Id of the user last sent to the SDK login calls. It lives only in memory, so a new tracker
     * instance treats its first setUserProfile call as a fresh login.
     */
    var lastUserId: Int? = null

    /** Where logged events' names are looked up (app.util.findMatchingName). */
    val nameSource: Context get() = context

    /**
     * Reads the current user from the separate user-preferences file; with no stored user or no
     * userId nothing is logged. Otherwise it logs register_device to Firebase and AppsFlyer and
     * sends a Kochava Registration event of type "Device".
     */
    fun trackDeviceRegistration() {
        val user = EncryptedPreferences(context, "${context.packageName}_user_preferences").getEncrypted<User>("current_user")
        user?.userId?.let { user1 ->
            logFirebaseEventNoParams(firebaseAnalytics, "register_device")
            logAppsFlyerEvent(context, "register_device", emptyMap())
            trackRegistration(user1, "Device")
        }
    }

    /**
     * Same flow as device registration, but with the register_facebook event name and the Kochava
     * content type "Facebook".
     */
    fun trackFacebookRegistration() {
        val user = EncryptedPreferences(context, "${context.packageName}_user_preferences").getEncrypted<User>("current_user")
        user?.userId?.let { user1 ->
            logFirebaseEventNoParams(firebaseAnalytics, "register_facebook")
            logAppsFlyerEvent(context, "register_facebook", emptyMap())
            trackRegistration(user1, "Facebook")
        }
    }

    /**
     * Same flow as device registration with the register_msisdn name, plus one Adjust event token,
     * which is sent only when Adjust is enabled.
     */
    fun trackMsisdnRegistration() {
        val user = EncryptedPreferences(context, "${context.packageName}_user_preferences").getEncrypted<User>("current_user")
        user?.userId?.let { user1 ->
            logFirebaseEventNoParams(firebaseAnalytics, "register_msisdn")
            logAppsFlyerEvent(context, "register_msisdn", emptyMap())
            trackRegistration(user1, "Msisdn")
            trackAdjustEvent("urhah4")
        }
    }

    fun trackBookFinished(source: PlayerSource) {
        // Only Album and Playlist sources produce the CleverTap event; every other PlayerSource
        // kind is ignored.
        if (source is Album || source is Playlist) {
            val eventProperties = mapOf<String, Any?>(
                    "sourceId" to source.sourceId,
                    "sourceType" to source.sourceType
            )
            cleverTap?.pushEvent("Book Finished", eventProperties)
        }
    }

    fun trackAdReward(adReward: AdReward) {
        val cleverTap = this.cleverTap
        val firebaseAnalytics = this.firebaseAnalytics
        // Each known reward length pushes its own CleverTap event and adds its hours to the
        // Reward_Earn_hrs profile counter; for example, REWARD_4_HOUR adds 4. Any other enum value
        // logs nothing.
        when (adReward) {
            AdReward.REWARD_2_HOUR -> {
                cleverTap?.pushEvent("Reward2hrs")
                cleverTap?.incrementValue("Reward_Earn_hrs", 2)
                logFirebaseEventNoParams(firebaseAnalytics, "Reward2hrs")
            }
            AdReward.REWARD_4_HOUR -> {
                cleverTap?.pushEvent("Reward4hrs")
                cleverTap?.incrementValue("Reward_Earn_hrs", 4)
                logFirebaseEventNoParams(firebaseAnalytics, "Reward4hrs")
            }
            AdReward.REWARD_8_HOUR -> {
                cleverTap?.pushEvent("Reward8hrs")
                cleverTap?.incrementValue("Reward_Earn_hrs", 8)
                logFirebaseEventNoParams(firebaseAnalytics, "Reward8hrs")
            }
            else -> {}
        }
    }

    fun setUserProfile(user: User?) {
        // A null user does nothing. Otherwise the same map feeds CleverTap, and then the Analytics
        // singleton, so keys added here reach both.
        user?.let {
            val age = user.age?.toString()
            // Firebase user properties are set straight from the user. A null age or gender is
            // passed on as null instead of being skipped.
            firebaseAnalytics.setUserProperty("age", age)
            val gender = user.gender
            firebaseAnalytics.setUserProperty("gender", gender)

            val profileMaps = HashMap<String, Any?>()
            profileMaps["Identity"] = user.userId
            // Name candidates in priority order. The combined template renders a missing part as
            // the text "null", which is why the next line skips any candidate containing it, as
            // well as blank ones. For example, with displayName null, firstName "Ana" and lastName
            // null, "Ana null" is skipped and "Ana" is used.
            val nameCandidates = arrayOf(user.displayName, "${user.firstName} ${user.lastName}", user.firstName, user.lastName, user.username)
            nameCandidates.firstOrNull { !it.isNullOrBlank() && !it.contains("null") }?.let { profileMaps["Name"] = it }
            user.displayName?.let { profileMaps["Display Name"] = it }
            user.firstName?.let { profileMaps["First Name"] = it }
            user.lastName?.let { profileMaps["Last Name"] = it }

            // Only logins of USERNAME type count, and their values are stored as a list. The later
            // mirror to the Analytics singleton skips this key because a list is not one of the
            // handled types.
            val userNameEmailPairs = user.logins.filter { it.type == LoginType.USERNAME.value }
            if (userNameEmailPairs.isNotEmpty()) profileMaps["User Name"] = userNameEmailPairs.map { it.value }

            user.circle?.let { profileMaps["Circle"] = it }
            // Whatever ViewUtils.phoneNumber extracts from the logins is stored with a leading
            // "+"; if it returns null, no Phone key is added.
            ViewUtils.phoneNumber(user.logins)?.let { profileMaps["Phone"] = "+$it" }
            user.primaryEmail?.let { profileMaps["Email"] = it }
            profileMaps["IsPrimaryEmailValidated"] = user.isPrimaryEmailValidated

            user.image?.let { profileMaps["Photo"] = it }
            profileMaps["IsPublic"] = user.isPublic
            profileMaps["OptedIn"] = user.optedIn

            user.language?.let { profileMaps["Language"] = it }
            user.country?.let { profileMaps["Country"] = it }
            // Picks the first subscription that ends after now or renews automatically. Without
            // one, Subscription is "" and the map gets no SubscriptionEndDate key.
            val currentSubscription = user.subscriptions.firstOrNull { it.endDate.after(Date()) || it.isAutoRenew }
            if (currentSubscription != null) {
                // Uses the first non-null value among the subscription's name entries, falling
                // back to "" when all of them are null or the list is empty.
                profileMaps["Subscription"] = currentSubscription.name.map { it.value }.firstOrNull { it != null } ?: ""
                profileMaps["SubscriptionEndDate"] = currentSubscription.endDate
                profileMaps["SubscriptionAutoRenew"] = currentSubscription.isAutoRenew
            } else {
                profileMaps["Subscription"] = ""
                profileMaps["SubscriptionAutoRenew"] = false
            }

            profileMaps["BirthYear"] = user.birthYear
            user.gender?.let { profileMaps["Gender"] = it }

            profileMaps["IsTwitterUser"] = user.isTwitterUser
            profileMaps["IsFacebookUser"] = user.isFacebookUser

            profileMaps["App Version Android"] = "2.3.4"
            profileMaps["App Build Android"] = 1118

            profileMaps["RequireNotificationChannelID"] = true

            profileMaps["App Source"] = "Normal"

            // Only logs the size; it removes no keys, so an oversized map is still sent as it is.
            if (profileMaps.size > 100) {
                Logger.log("User profile size exceeds 100")
            }
            // Values longer than 1024 characters are cut down to that length
            profileMaps.forEach { (key, value) ->
                if (value.toString().length > 1024) {
                    // Replacing the value of an existing key is not a structural change to a
                    // HashMap, so doing it inside forEach does not throw
                    // ConcurrentModificationException. A non-string value that is too long, such
                    // as a long list, is stored back as its truncated string form.
                    profileMaps[key] = value.toString().substring(0, 1024)
                }
            }

            // A new or changed user id triggers a full login: CleverTap onUserLogin with the whole
            // profile, the AppsFlyer customer id, and a RevenueCat login whose success then
            // applies the Usercentrics consents. The same id as last time only pushes a profile
            // update to CleverTap.
            if (lastUserId == null || lastUserId != user.userId) {
                lastUserId = user.userId
                cleverTap?.onUserLogin(profileMaps)
                if (config.appsFlyerEnabled) AppsFlyerLib.getInstance().setCustomerIdAndLogSession(user.userId.toString(), context)
                if (config.revenueCatEnabled) {
                    Purchases.sharedInstance.logInWith(user.userId.toString(), onSuccess = { _, _ ->
                        applyUsercentricsConsents()
                    })
                }
            } else {
                cleverTap?.pushProfile(profileMaps)
            }

            // Mirrors the profile to the Analytics singleton. Identity becomes its user id, and
            // String, Int, Boolean and Date values become string properties, with a Boolean true
            // becoming "true". Values of other types, and null values, are skipped.
            profileMaps.forEach { (key, value) ->
                if (key == "Identity") {
                    Analytics.getInstance().setUserId(value.toString())
                } else if (value is String) Analytics.getInstance().setUserProperty(key, value)
                else if (value is Int) Analytics.getInstance().setUserProperty(key, value.toString())
                else if (value is Boolean) Analytics.getInstance().setUserProperty(key, value.toString())
                else if (value is Date) Analytics.getInstance().setUserProperty(key, SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ", Locale.getDefault()).format(value) ?: "")
            }
        }
    }

    /**
     * Passes straight through to CleverTap; when there is no CleverTap instance it does nothing.
     */
    fun resumeInAppNotifications() {
        cleverTap?.resumeInAppNotifications()
    }

    /**
     * Reported only to AppsFlyer; no Firebase event is logged for song collects.
     */
    fun trackSongCollect(songId: Int, songName: String) {
        val params = mapOf<String, Any?>(
                "name" to songName,
                "id" to songId
        )
        logAppsFlyerEvent(context, "song_collect", params)
    }

    fun trackSongUncollect(songId: Int, songName: String) {
        val params = mapOf<String, Any?>(
                "name" to songName,
                "id" to songId
        )
        logAppsFlyerEvent(context, "song_uncollect", params)
    }

    fun trackStationCollect(stationId: Int, stationName: String) {
        // Firebase gets the station name lowercased with the default locale and the id as a
        // string, while AppsFlyer gets the original name and the Int id. The collect, uncollect
        // and share methods below repeat this pattern.
        firebaseAnalytics.logEvent("station_collect", Bundle().apply { putString("name", stationName.lowercase(Locale.getDefault())); putString("id", stationId.toString()) })

        val params = mapOf<String, Any?>(
                "name" to stationName,
                "id" to stationId
        )
        logAppsFlyerEvent(context, "station_collect", params)
    }

    fun trackStationUncollect(stationId: Int, stationName: String) {
        firebaseAnalytics.logEvent("station_uncollect", Bundle().apply { putString("name", stationName.lowercase(Locale.getDefault())); putString("id", stationId.toString()) })

        val params = mapOf<String, Any?>(
                "name" to stationName,
                "id" to stationId
        )
        logAppsFlyerEvent(context, "station_uncollect", params)
    }

    fun trackSubscribe(productCode: String, price: Price?) {
        // Skipped when there is no stored user id. Otherwise the subscription is reported to
        // Kochava, Firebase and AppsFlyer, each with the user id and product code.
        val user = EncryptedPreferences(context, "${context.packageName}_user_preferences").getEncrypted<User>("current_user")
        user?.userId?.let { userId ->
            Tracker.sendEvent(Tracker.Event(6).setName("Subscribe").setUserId(userId.toString()).setContentId(productCode))
            val bundle = Bundle()
            bundle.putString("userId", userId.toString())
            bundle.putString("costId", productCode)
            firebaseAnalytics.logEvent("Subscribe", bundle)
            val params = mutableMapOf<String, Any?>(
                    "userId" to userId,
                    "costId" to productCode
            )
            // Revenue is added only when a price is known and AppsFlyer is on; for example,
            // 4990000 micros becomes 4.99, sent with the price's currency code.
            if (price != null && config.appsFlyerEnabled) {
                params["af_revenue"] = price.amountMicros / 1E06
                params["af_currency"] = price.currencyCode
            }
            logAppsFlyerEvent(context, "Subscribe", params)
        }
    }

    fun trackPlaylistCollect(playlistId: Int, playlistName: String) {
        firebaseAnalytics.logEvent("playlist_collect", Bundle().apply { putString("name", playlistName.lowercase(Locale.getDefault())); putString("id", playlistId.toString()) })

        val params = mapOf<String, Any?>(
                "name" to playlistName,
                "id" to playlistId
        )
        logAppsFlyerEvent(context, "playlist_collect", params)
    }

    fun trackPlaylistUncollect(playlistId: Int, playlistName: String) {
        firebaseAnalytics.logEvent("playlist_uncollect", Bundle().apply { putString("name", playlistName.lowercase(Locale.getDefault())); putString("id", playlistId.toString()) })

        val params = mapOf<String, Any?>(
                "name" to playlistName,
                "id" to playlistId
        )
        logAppsFlyerEvent(context, "playlist_uncollect", params)
    }

    fun trackAlbumShare(albumId: Int, albumName: String) {
        firebaseAnalytics.logEvent("album_share", Bundle().apply { putString("name", albumName.lowercase(Locale.getDefault())); putString("id", albumId.toString()) })

        val params = mapOf<String, Any?>(
                "name" to albumName,
                "id" to albumId
        )
        logAppsFlyerEvent(context, "album_share", params)
    }

    /**
     * Reported only to AppsFlyer, plus one Adjust token, which is sent only when Adjust is
     * enabled.
     */
    fun trackPlaylistCreate(playlistId: Int, playlistName: String) {
        val params = mapOf<String, Any?>(
                "name" to playlistName,
                "id" to playlistId
        )

        logAppsFlyerEvent(context, "playlist_create", params)
        trackAdjustEvent("ropke5")
    }

    fun trackAudiobookCollect(audiobookId: Int, audiobookName: String) {
        firebaseAnalytics.logEvent("audiobook_collect", Bundle().apply { putString("name", audiobookName.lowercase(Locale.getDefault())); putString("id", audiobookId.toString()) })

        val params = mapOf<String, Any?>(
                "name" to audiobookName,
                "id" to audiobookId
        )
        logAppsFlyerEvent(context, "audiobook_collect", params)
    }

    fun trackAudiobookUncollect(audiobookId: Int, audiobookName: String) {
        firebaseAnalytics.logEvent("audiobook_uncollect", Bundle().apply { putString("name", audiobookName.lowercase(Locale.getDefault())); putString("id", audiobookId.toString()) })

        val params = mapOf<String, Any?>(
                "name" to audiobookName,
                "id" to audiobookId
        )
        logAppsFlyerEvent(context, "audiobook_uncollect", params)
    }

    fun trackPodcastCollect(podcastId: Int, podcastName: String) {
        firebaseAnalytics.logEvent("podcast_collect", Bundle().apply { putString("name", podcastName.lowercase(Locale.getDefault())); putString("id", podcastId.toString()) })

        val params = mapOf<String, Any?>(
                "name" to podcastName,
                "id" to podcastId
        )
        logAppsFlyerEvent(context, "podcast_collect", params)
    }

    fun trackPodcastUncollect(podcastId: Int, podcastName: String) {
        firebaseAnalytics.logEvent("podcast_uncollect", Bundle().apply { putString("name", podcastName.lowercase(Locale.getDefault())); putString("id", podcastId.toString()) })

        val params = mapOf<String, Any?>(
                "name" to podcastName,
                "id" to podcastId
        )
        logAppsFlyerEvent(context, "podcast_uncollect", params)
    }

    /** A station's queue is loaded to play, reported as the station collect events are. */
    fun trackStationRadioMixPlay(stationId: Int, stationName: String) {
        firebaseAnalytics.logEvent("station_play", Bundle().apply { putString("name", stationName.lowercase(Locale.getDefault())); putString("id", stationId.toString()) })
    }

    fun logLikedTrackEvent(track: Track) {
        // Firebase-only event that carries just the track id as a string, with no name.
        logFirebaseEvent(firebaseAnalytics, "track_like") { putString("id", track.id.toString()) }
    }

    fun logDislikedTrackEvent(track: Track) {
        logFirebaseEvent(firebaseAnalytics, "track_dislike") { putString("id", track.id.toString()) }
    }

    fun trackStationSkip(lastTrack: TrackProduct) {
        // Firebase-only event with no parameters; the session-aware AppsFlyer skip is reported
        // separately by trackStationSkipWithSession.
        logFirebaseEventNoParams(firebaseAnalytics, "station_skip")
    }

    /**
     * The download goes to AppsFlyer with the stream session id and to Adjust with a fixed token,
     * each only when that SDK is enabled.
     */
    fun trackDownload(trackId: Int, streamSession: String) {
        val params = mapOf<String, Any?>(
                "id" to trackId,
                "sessionId" to streamSession
        )
        logAppsFlyerEvent(context, "track_download", params)
        trackAdjustEvent("5da92w")
    }

    fun trackPlay(source: PlayerSource, trackProduct: TrackProduct, completed: Boolean) {
        // A config flag turns off all play reporting, including the new-user play_30_seconds
        // event.
        if (config.playTrackingDisabled) return
        val properties = HashMap<String, Any?>()
        // The artist label depends on the product type; products that are none of these three
        // types get no Artist Name key.
        when (trackProduct) {
            is Track -> properties["Artist Name"] = trackProduct.getArtistString(context, config)
            is Episode -> properties["Artist Name"] = trackProduct.getHostString()
            is AudiobookChapter -> properties["Artist Name"] = trackProduct.getAuthorString()
        }
        properties["Track Name"] = trackProduct.getDisplayName(context)
        // Divides the duration by 60 and keeps one decimal place; for example, 185 gives 185/6 =
        // 30.83, rounded to 31, then 3.1.
        properties["Track Duration"] = (trackProduct.duration / 6.0f).roundToInt() / 10.0f
        properties["Source Id"] = source.sourceId
        properties["Source"] = source.sourceType
        // The first non-null source field in this order wins, so a source with both an album and a
        // playlist is named after the album. Station and playlist names are localised through
        // ViewUtils; when no field is set, the key is left out.
        val sourceName: String? = when {
            source.sourceAlbum != null -> source.sourceAlbum!!.getDisplayName(context)
            source.sourceArtist != null -> source.sourceArtist!!.getDisplayName(context)
            source.sourceStation != null -> ViewUtils.localise(context, source.sourceStation!!.name)
            source.sourcePlaylist != null -> ViewUtils.localise(context, source.sourcePlaylist!!.name)
            source.sourcePodcast != null -> source.sourcePodcast!!.title
            source.sourceTrack != null -> source.sourceTrack!!.getDisplayName(context)
            source.sourceEpisode != null -> source.sourceEpisode!!.name
            source.sourceAudiobook != null -> source.sourceAudiobook!!.title
            source.sourceAudiobookChapter != null -> source.sourceAudiobookChapter!!.name
            else -> null
        }
        sourceName?.let { properties["Source Name"] = it }

        // Only a Track can be a video; episodes, chapters and any other product count as
        // non-video.
        val isVideo = (trackProduct as? Track)?.isVideo ?: false
        // Order matters: episodes and chapters are matched first, and anything else falls through
        // to the song or video names. For example, a non-video Track with completed false reaches
        // the else branch and becomes "Song Play".
        val eventName = when {
            trackProduct is Episode && !completed -> "Episode Play"
            trackProduct is Episode && completed -> "Episode Completed"
            trackProduct is AudiobookChapter && !completed -> "Audiobook Chapter Play"
            trackProduct is AudiobookChapter && completed -> "Audiobook Chapter Completed"
            !isVideo && completed -> "Song Completed"
            isVideo && !completed -> "Video Play"
            isVideo && completed -> "Video Completed"
            else -> "Song Play"
        }
        cleverTap?.pushEvent(eventName, properties)

        // Sent only for start events, not completions, and only for users who fall inside the
        // new-user window. It carries the source type name and the remote isNewApiEnabled flag.
        if (!completed && isNewUser()) {
            val isNewApi = RemoteConfigProvider.getRemoteConfig().isNewApiEnabled()
            val bundle = Bundle()
            bundle.putString("source", getSourceTypeName(source))
            bundle.putBoolean("isnewapi", isNewApi)
            firebaseAnalytics.logEvent("play_30_seconds", bundle)
        }
    }

    fun trackStationSkipWithSession(lastTrackId: Int, lastTrackName: String?, streamSession: String) {
        // Logs station_skip with the session id, then a skip event for the last track, so one
        // station skip produces two AppsFlyer events.
        val params = mapOf<String, Any?>(
                "sessionId" to streamSession
        )
        logAppsFlyerEvent(context, "station_skip", params)
        trackSkipTrack(lastTrackId, lastTrackName, streamSession)
    }

    fun trackSkipTrack(trackId: Int, trackName: String?, streamSession: String) {
        val params = mapOf<String, Any?>(
                "name" to trackName,
                "id" to trackId,
                "sessionId" to streamSession
        )
        // The AppsFlyer event name depends on config.useNewEventNames; the parameters are the same
        // either way, and the name may be null.
        logAppsFlyerEvent(context, if (config.useNewEventNames) "SkipTrack" else "skip_track", params)
    }

    fun trackProfileFollow(userId: Int, userName: String) {
        firebaseAnalytics.logEvent("profile_follow", Bundle().apply { putString("name", userName.lowercase(Locale.getDefault())); putString("id", userId.toString()) })
    }

    fun trackProfileUnfollow(userId: Int, userName: String) {
        firebaseAnalytics.logEvent("profile_unfollow", Bundle().apply { putString("name", userName.lowercase(Locale.getDefault())); putString("id", userId.toString()) })
    }

    /**
     * Genres are optional; putStringArrayList needs an ArrayList, so the list is copied into one.
     */
    fun trackArtistFollow(artistId: Int, artistName: String, genres: List<String>?) {
        logFirebaseEvent(firebaseAnalytics, "artist_follow") {
            putString("name", artistName.lowercase(Locale.getDefault()))
            putString("id", artistId.toString())
            genres?.let { putStringArrayList("genres", ArrayList(it)) }
        }
    }

    fun trackArtistUnfollow(artistId: Int, artistName: String, genres: List<String>?) {
        logFirebaseEvent(firebaseAnalytics, "artist_unfollow") {
            putString("name", artistName.lowercase(Locale.getDefault()))
            putString("id", artistId.toString())
            genres?.let { putStringArrayList("genres", ArrayList(it)) }
        }
    }

    fun trackCarouselItemTap(carouselItemTitle: String) {
        // Firebase always receives CarouselItemTap, while the AppsFlyer name switches with
        // useNewEventNames.
        firebaseAnalytics.logEvent("CarouselItemTap", Bundle().apply { putString("title", carouselItemTitle) })
        val params = mapOf<String, Any?>("title" to carouselItemTitle)
        logAppsFlyerEvent(context, if (config.useNewEventNames) "home_tap" else "tap_carousel_item", params)
    }

    fun trackFacebookLogin() {
        logFirebaseEventNoParams(firebaseAnalytics, "login_facebook")
    }

    fun trackLogin() {
        logFirebaseEventNoParams(firebaseAnalytics, "login")
        logAppsFlyerEvent(context, "login", emptyMap())
    }

    fun trackRelogin() {
        logFirebaseEventNoParams(firebaseAnalytics, "relogin")
    }

    fun trackConsentUpdate() {
        logFirebaseEventNoParams(firebaseAnalytics, "consent_update")
    }

    fun trackTileClick(tileTitle: String?) {
        // The title may be null; it is stored as a null string in the Bundle and as a null value
        // in the AppsFlyer map.
        firebaseAnalytics.logEvent("tile_click", Bundle().apply { putString("title", tileTitle) })
        logAppsFlyerEvent(context, "tile_click", mapOf("title" to tileTitle))
    }

    fun trackImageClick(referenceName: String?) {
        firebaseAnalytics.logEvent("image_click", Bundle().apply { putString("name", referenceName) })
    }


    /**
     * Every full song is reported to Firebase, Kochava and AppsFlyer. The first one also sends
     * First_Full_Song events, gated by a flag in this tracker's preferences.
     */
    fun trackFullSongs() {
        logFirebaseEventNoParams(firebaseAnalytics, "Full_Songs")
        Tracker.sendEvent(Tracker.Event(5))
        val emptyMap = emptyMap<String, Any?>()
        logAppsFlyerEvent(context, "Full_Songs", emptyMap)
        // A missing flag counts as the first play. The block writes false under the same key
        // before logging the first-play events.
        val isFirstFullSong = preferences.getEncrypted<Boolean>("is_first_full_song") ?: true
        if (isFirstFullSong) {
            preferences.putEncrypted("is_first_full_song", false.toString())
            logFirebaseEventNoParams(firebaseAnalytics, "First_Full_Song")
            Tracker.sendEvent(Tracker.Event(1).setName("First_Full_Song"))
            // The AppsFlyer first-play name switches with useNewEventNames, while the Firebase and
            // Kochava names stay fixed.
            if (config.useNewEventNames) logAppsFlyerEvent(context, "First_Full_Song", emptyMap)
            else logAppsFlyerEvent(context, "first_full_song_play", emptyMap)
        }
    }

    /**
     * Pairs each Usercentrics consent's templateId with its status and compares the id against
     * string resources; each match switches one SDK. Template ids that match no resource are
     * ignored, and one matched template deliberately does nothing. Besides direct calls, this runs
     * after a RevenueCat login succeeds.
     */
    fun applyUsercentricsConsents() {
        val usercentricsConsents = Usercentrics.getInstance().getConsents().map { it.templateId to it.status }
        for ((title, consent) in usercentricsConsents) {
            when (title) {
                context.getString(2131953235) -> Tracker.setConsentGranted(consent)
                // CleverTap opt-out is the inverse of consent. Email and SMS messaging follow
                // consent, while push messaging stays true either way.
                context.getString(2131953231) -> {
                    cleverTap?.setOptOut(!consent)
                    cleverTap?.enableDeviceNetworkInfoReporting(consent)
                    val props = HashMap<String, Any>()
                    props["MSG-email"] = consent
                    props["MSG-push"] = true
                    props["MSG-sms"] = consent
                    cleverTap?.pushProfile(props)
                }
                context.getString(2131953234) -> {
                    firebaseAnalytics.setUserProperty("allow_personalized_ads", consent.toString())
                    firebaseAnalytics.setAnalyticsCollectionEnabled(consent)
                }
                context.getString(2131953232) -> Analytics.getInstance().updateConsent(consent)
                context.getString(2131953233) -> {}
                context.getString(2131953229) -> analyticsEnabled = consent
                // Adjust is touched only when enabled. Denial puts it offline and sends a GDPR
                // forget request, while consent enables it again.
                context.getString(2131953230) -> if (config.adjustEnabled) {
                    Adjust.setOfflineMode(!consent)
                    if (!consent) Adjust.gdprForgetMe(context)
                    else Adjust.setEnabled(true)
                }
            }
        }
    }

    /**
     * True only when the config check is on, the remote new_user_date parses, and the stored
     * user's creation date falls inside the window. That window runs from new_user_date to
     * new_user_date plus new_user_period_days, both ends included. For example, with a period of
     * 14 days, an account created 20 days after that date is not new.
     */
    fun isNewUser(): Boolean {
        val checkNewUser = if (config.newUserCheckEnabled) {
            var registeredDate: Date? = null
            try {
                val dateStr = RemoteConfigProvider.getRemoteConfig().getString("new_user_date")
                val dateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
                registeredDate = dateFormat.parse(dateStr)
            } catch (ignored: ParseException) {}
            val user = EncryptedPreferences(context, "${context.packageName}_user_preferences").getEncrypted<User>("current_user")
            val registerDate: Date? = user?.dateCreated
            if (registeredDate != null && registerDate != null) {
                val days = RemoteConfigProvider.getRemoteConfig().getLong("new_user_period_days")
                val expiryDate = registeredDate.time + TimeUnit.DAYS.toMillis(days)
                registeredDate.time <= registerDate.time && registerDate.time <= expiryDate
            } else false
        } else false
        return checkNewUser
    }

    /**
     * Sends a token-only Adjust event, and only when Adjust is enabled in config; otherwise the
     * token is dropped.
     */
    fun trackAdjustEvent(eventToken: String) {
        if (config.adjustEnabled) {
            val event = AdjustEvent(eventToken)
            Adjust.trackEvent(event)
        }
    }

    /** An event logged by token goes to Adjust. */
    override fun logEvent(eventToken: String) = trackAdjustEvent(eventToken)

    /** The context events are tracked against. */
    val targets: Context get() = context

    /** Tracks a named event with its values (the search screen's delayed log). */
    fun track(context: Context, eventName: String, eventValues: Map<String, Any?>) =
        logAppsFlyerEvent(context, eventName, eventValues)

    /** An AppsFlyer event with its values (the commissionable subscription). */
    fun trackEvent(context: Context, eventName: String, eventValues: Map<String, Any?>) =
        logAppsFlyerEvent(context, eventName, eventValues)

    /** The context the AppsFlyer events are logged with, under the name the settings toggles read. */
    @JvmField
    val client: Context = context

    /** An AppsFlyer event with its values, as the settings toggles log it. */
    fun logEvent(context: Context, eventName: String, eventValues: Map<String, Any?>) =
        logAppsFlyerEvent(context, eventName, eventValues)

    /**
     * Single gate for every AppsFlyer event in this class; when AppsFlyer is disabled, all of them
     * are dropped silently.
     */
    fun logAppsFlyerEvent(context: Context, eventName: String, eventValues: Map<String, Any?>) {
        if (config.appsFlyerEnabled) AppsFlyerLib.getInstance().logEvent(context, eventName, eventValues)
    }

    /**
     * Applies one consent flag to every SDK at once, repeating the CleverTap, Firebase, Analytics,
     * Kochava and Adjust actions of the per-template path. It also starts or stops AppsFlyer,
     * which the Usercentrics path does not do.
     */
    fun setConsent(analyticsConsent: Boolean) {
        Tracker.setConsentGranted(analyticsConsent)
        cleverTap?.setOptOut(!analyticsConsent)
        cleverTap?.enableDeviceNetworkInfoReporting(analyticsConsent)
        val props = HashMap<String, Any>()
        props["MSG-email"] = analyticsConsent
        // Push messaging stays enabled whatever the consent value, while email and SMS follow it.
        props["MSG-push"] = true
        props["MSG-sms"] = analyticsConsent
        cleverTap?.pushProfile(props)

        firebaseAnalytics.setUserProperty("allow_personalized_ads", analyticsConsent.toString())
        firebaseAnalytics.setAnalyticsCollectionEnabled(analyticsConsent)
        Analytics.getInstance().updateConsent(analyticsConsent)

        if (config.appsFlyerEnabled) {
            if (analyticsConsent) AppsFlyerLib.getInstance().start(context.applicationContext)
            else AppsFlyerLib.getInstance().stop(true, context.applicationContext)
        }

        if (config.adjustEnabled) {
            Adjust.setOfflineMode(!analyticsConsent)
            if (!analyticsConsent) {
                Adjust.gdprForgetMe(context)
            } else Adjust.setEnabled(true)
        }
    }

    /**
     * Stateless helpers. The album helpers take the tracker explicitly so they can reach its
     * Firebase instance, context and AppsFlyer gate.
     */
    companion object {

        /**
         * Follows the same pattern as the other collect methods: a lowercased name for Firebase,
         * and the raw name with the Int id for AppsFlyer.
         */
        fun sendAlbumCollect(tracker: AnalyticsTracker, albumName: String, albumId: Int) {
            logFirebaseEvent(tracker.firebaseAnalytics, "album_collect") {
                putString("name", albumName.lowercase(Locale.getDefault()))
                putString("id", albumId.toString())
            }

            val params = mapOf<String, Any?>(
                    "name" to albumName,
                    "id" to albumId
            )
            tracker.logAppsFlyerEvent(tracker.context, "album_collect", params)
        }

        fun sendAlbumUncollect(tracker: AnalyticsTracker, albumName: String, albumId: Int) {
            logFirebaseEvent(tracker.firebaseAnalytics, "album_uncollect") {
                putString("name", albumName.lowercase(Locale.getDefault()))
                putString("id", albumId.toString())
            }

            val params = mapOf<String, Any?>(
                    "name" to albumName,
                    "id" to albumId
            )
            tracker.logAppsFlyerEvent(tracker.context, "album_uncollect", params)
        }

        /**
         * Sends a Kochava Registration event carrying the user id as a string and the registration
         * method as its content type.
         */
        fun trackRegistration(userId: Int, contentType: String) {
            Tracker.sendEvent(Tracker.Event(8).setName("Registration").setUserId(userId.toString()).setContentType(contentType))
        }

        /**
         * The lambda fills a fresh Bundle before it is logged, so callers add only their own keys.
         */
        fun logFirebaseEvent(firebaseAnalytics: FirebaseAnalytics, eventName: String, paramsFactory: Bundle.() -> Unit) {
            val bundle = Bundle()
            bundle.paramsFactory()
            firebaseAnalytics.logEvent(eventName, bundle)
        }

        fun logFirebaseEventNoParams(firebaseAnalytics: FirebaseAnalytics, eventName: String) {
            firebaseAnalytics.logEvent(eventName, Bundle())
        }

        /**
         * The first matching rule wins, and fromSystem is checked before any source field. A null
         * source, or one with none of these fields set, yields "Queue"; so do sources that only
         * have a track, episode or chapter.
         */
        fun getSourceTypeName(source: PlayerSource?): String {
            val name: String = when {
                source?.fromSystem == true -> "System"
                source?.sourceStation != null -> "Station"
                source?.sourceArtist != null -> "Artist"
                source?.sourceAlbum != null -> "Album"
                source?.sourcePlaylist != null -> "Playlist"
                source?.sourcePodcast != null -> "Podcast"
                source?.sourceAudiobook != null -> "Audiobook"
                else -> "Queue"
            }
            return name
        }
    }
}
