package app.landing

import io.reactivex.Single

/**
 * What the landing screens load at start: the user, the library's products and the device's
 * registration, and the first-launch and consent state.
 */
interface LandingFacade {
    fun loadAlbums(): Single<*>
    fun loadAudiobooks(): Single<*>
    fun loadPodcastDetails(): Single<*>
    fun loadPlaylists(): Single<*>
    fun loadPodcasts(): Single<*>
    fun loadStations(): Single<*>
    fun loadProduct(productCode: String): Single<*>
    fun loadCurrentUser(): Single<*>
    fun loadLibrary(): Single<*>
    fun loadUserProfile(): Single<*>
    fun isConsentAcknowledged(): Boolean
    fun isFirstLaunchDone(): Boolean
    fun needsProfileSetup(): Boolean
    fun markFirstLaunchDone()
    fun registerDevice(): Single<*>
}
