package app.sync2

import com.galraro.data.realm.model.ProductType
import com.galraro.data.stream.StreamRepository
import com.galraro.data.station.StationRepository
import com.galraro.data.album.AlbumRepository
import com.galraro.data.track.TrackRepository
import com.galraro.data.ad.AdRepository
import com.galraro.data.authentication.AuthRepository
import player.settings.PlayerSettings
import app.library.queries.RealmCache
import g8.DeviceRepository
import com.galraro.data.user.UserRepository
import app.galsalin.AppConfig
import app.analytics.AnalyticsTracker
import app.helpers.ViewUtils as RxFactory
import app.dranera.QueuePolicy as PlaybackRules
import io.reactivex.Single
import app.storage2.MediaFileCache
import app.device.info.DeviceInfo as DeviceRepositoryImpl
import app.image.MediaAssetLoader
import app.queue.PlayerSource
import app.library.queries.SubscriptionStateHandler as StationPlaybackKey

class PlaybackPolicy(
    val streamRepository: StreamRepository,
    val authRepository: AuthRepository,
    val stationRepository: StationRepository,
    override val userRepository: UserRepository,
    val deviceInfo: DeviceRepository,
    val productRepository: RealmCache,
    val albumRepository: AlbumRepository,
    val trackRepository: TrackRepository,
    val mediaFileCache: MediaFileCache,
    val playerSettings: PlayerSettings,
    val adRepository: AdRepository,
    val mediaAssetLoader: MediaAssetLoader,
    val appConfig: AppConfig,
    analyticsTracker: AnalyticsTracker,
) : PlaybackRules {

    /**
     * True once the stored counter reaches tracksPerAd; a missing or zero setting never limits
     * ads.
     */
    val adLimit: Boolean
        get() {
            val count = playerSettings.prefs.getEncrypted<String>(C_ADCounter)?.toInt() ?: 0
            val tracksBetweenAds = userRepository.settings?.tracksPerAd ?: 0
            return tracksBetweenAds > 0 && count >= tracksBetweenAds
        }

    fun resetAdCounter() {
        val tracksBetweenAds = userRepository.settings?.tracksPerAd ?: 0
        // Stores tracksPerAd minus one, so with tracksPerAd 5 the counter restarts at 4 and one
        // more track reaches the limit; with no setting it stores -1.
        val remaining = tracksBetweenAds - 1
        playerSettings.prefs.putEncrypted(C_ADCounter, remaining.toString())
    }

    val playbackSpeed: Float
        get() = playerSettings.prefs.getEncrypted<String>("last_playback_speed")?.toFloat() ?: 1.0f


    fun getStationPlaybackInfo(playerSource: PlayerSource): Single<*> {
        // Returns an error source when the player source has no recognised product.
        val productType = getProductType(playerSource)
            ?: return app.helpers.CommonHelpers.failedSingle<Any>("No product playback info available")

        return RxFactory.fromCallable(StationPlaybackKey(playerSource.sourceId, productType, 0))
    }

    val trialTimeLeft: Long
        get() {
            val user = (userRepository as UserRepository).currentUser
            val sub = user?.hasActiveSub

            // An active subscription clears any trial and reports no time left.
            if (sub == true) {
                playerSettings.clearTrial()
                return 0
            }

            return playerSettings.remainingTrialTime()
        }

    fun hasTrackPlayRight(): Boolean {
        val token = authRepository.getToken()
        return token?.hasTrackPlayRight ?: false
    }

    fun shouldPlayAds(): Boolean {
        return appConfig.adsEnabled && playerSettings.isAdsAllowed()
    }

    fun isDmcaEnabled(): Boolean {
        return userRepository.settings?.dmcaEnabled ?: false
    }

    fun isDraneRaAvailable(): Boolean {
        return playerSettings.isDraneRaAvailable()
    }

    fun isFreeTrialPlayerRestrictionEnabled(): Boolean {
        // Restriction defaults to on when user settings are missing.
        return userRepository.settings?.limitPlays ?: true
    }

    fun isFreeTrialPlayerSkipEnabled(): Boolean {
        // Skip limiting also defaults to on without settings.
        return userRepository.settings?.limitSkips ?: true
    }

    fun allowSkip(): Boolean {
        // Streaming goes ahead on wifi, and on mobile data only where the player settings allow it.
        return playerSettings.isMobileDataStreamingAllowed() || (deviceInfo as DeviceRepositoryImpl).isWifiConnected()
    }

    fun getArtistPlaybackInfo(playerSource: PlayerSource): Single<*> {
        // Unlike the station variant, a missing product yields an empty source rather than an
        // error.
        val productType = getProductType(playerSource) ?: return Single.just(Unit)

        return RxFactory.fromAction(StationPlaybackKey(playerSource.sourceId, productType, 1))
    }

    fun resetDraneraAvailability() {
        playerSettings.prefs.putEncrypted(C_DraneRaTmpNotAvailable, false.toString())
    }

    fun reportPlaybackPosition(position: Long): Unit {
        // A position of -1 also resets the chosen sleep timer option before the end timestamp is
        // recorded.
        if (position == -1L) {
            playerSettings.setLastSleepTimerOption(0)
        }

        playerSettings.setSleepTimerEndTimestamp(System.currentTimeMillis(), position)
    }

    // The rules under the names the queue handlers call them by.
    override fun isDraneraAvailable(): Boolean = isDraneRaAvailable()

    override fun getFreeTrialTimeLeft(): Long = trialTimeLeft

    override fun shouldPlayAd(): Boolean = shouldPlayAds()

    override fun isSkipLimited(): Boolean = isFreeTrialPlayerSkipEnabled()

    /** The pair of resetDraneraAvailability: the engine counts as not available until reset. */
    override fun disableDranera() {
        playerSettings.prefs.putEncrypted(C_DraneRaTmpNotAvailable, true.toString())
    }

    /** False in the app's offline mode, where only downloads play. */
    fun isOnline(): Boolean = !playerSettings.isOffline()

    /** Streaming goes over wifi, and over mobile data only when the user allows it. */
    fun isStreamingAllowed(): Boolean =
        playerSettings.isMobileDataStreamingAllowed() || (deviceInfo as app.device.info.DeviceInfo).isWifiConnected()

    /** Where AdSourceLoader reads the listener session id it asks ads for: this policy's device. */
    val playbackTimeRepository: PlaybackPolicy get() = this

    /** The listener session id of the ad requests: this device's unique id, once. */
    fun observeDevice(): Single<String> = Single.fromCallable { (deviceInfo as DeviceRepositoryImpl).uniqueId }

    /** The player's stored settings, as the queue handlers read them. */
    val playbackStore: PlayerSettings get() = playerSettings

    /**
     * How few tracks may be left in a station queue (with those already fetched for it) before
     * more are fetched: as many as the station's refill asks for at once (`stations/{id}/gettracks`
     * with count 5, StationRepository.searchStations), so a refill lands before the queue runs dry.
     */
    fun moreTracksThreshold(): Int = STATION_REFILL_COUNT

    companion object {
        private const val C_ADCounter = "ad_counter"
        private const val C_DraneRaTmpNotAvailable = "dranera_temporary_not_available"

        /** The number of tracks a station refill asks for (stations/{id}/gettracks, count). */
        const val STATION_REFILL_COUNT = 5

        @JvmStatic
        fun getProductType(playerSource: PlayerSource): String? {
            // Order sets precedence when several sources are present; a station wins over an
            // artist, and so on.
            return when {
                playerSource.sourceStation != null -> ProductType.STATION.value
                playerSource.sourceArtist != null -> ProductType.ARTIST.value
                playerSource.sourceAlbum != null -> ProductType.ALBUM.value
                playerSource.sourcePlaylist != null -> ProductType.PLAYLIST.value
                playerSource.sourcePodcast != null -> ProductType.PODCAST.value
                playerSource.sourceAudiobook != null -> ProductType.AUDIOBOOK.value
                else -> null
            }
        }
    }
}
