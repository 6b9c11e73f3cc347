/*
 * Splits one pair of fields, subject and collaborator, into different roles depending on the
 * constructor used. The product constructor enables apply, which caches a track, episode or
 * audiobook chapter through the use case's content repository and pairs the cached source with a
 * matching mapper. The facade constructor enables isAnonymousUser, gateway and router; members of
 * another role fail on their casts.
 */
package playback

import android.os.Bundle
import com.galraro.data.audiobook.model.AudiobookChapter
import com.galraro.data.podcast.model.Episode
import com.galraro.data.product.model.TrackProduct
import com.galraro.data.track.model.Track
import com.galraro.data.user.UserRepository as UserDataUseCase
import content.ContentRepository
import episodeflow.EpisodeResultMapper
import app.sync2.GatewayHolder2 as UpgradePremiumFacade
import fallback.Fallbacks
import io.reactivex.functions.Function
import app.lifecycle.Presenter as LifecycleListener
import io.reactivex.Single
import playback.PlaybackReportFunction as TrackResultMapper

// Shared holder for several unrelated callbacks; each constructor sets up one role.
class PlaybackSessionHandler : Function<Any, Any>, LifecycleListener {
    /**
     * Holds the use case, the router screen or the lambda, depending on the role; it is a var so
     * router can replace it.
     */
    @JvmField
    var collaborator: Any? = null

    @JvmField
    val subject: Any?

    constructor(product: TrackProduct, useCase: PlaybackUseCase) {
        subject = product
        collaborator = useCase
    }

    override fun onStart() {}

    override fun apply(it: Any): Any {
        val product = subject as TrackProduct
        // Track is tested before Episode and AudiobookChapter, so it wins any overlap.
        val isTrack = product is Track
        val useCase = collaborator as PlaybackUseCase
        val result: Single<*>
        if (isTrack) {
            val track = product as Track
            val source = (useCase.contentRepository as ContentRepository).cacheTrack(track)
            val mapper = TrackResultMapper(1, useCase, track)
            // Each branch caches just this one item, then hands the cache source and a
            // type-specific mapper built from the use case and item to ad.j with 0.
            result = ad.j(source, mapper, 0)
        } else if (product is Episode) {
            val episode = product as Episode
            val list = listOf(episode)
            val source = (useCase.contentRepository as ContentRepository).cacheEpisodes(list)
            val mapper = EpisodeResultMapper(useCase, episode, 3)
            result = ad.j(source, mapper, 0)
        } else if (product is AudiobookChapter) {
            val chapter = product as AudiobookChapter
            val list = listOf(chapter)
            val source = (useCase.contentRepository as ContentRepository).cacheAudiobookChapters(list)
            val mapper = ChapterResultMapper(useCase, chapter, 0)
            result = ad.j(source, mapper, 0)
        } else {
            // Any other product type skips caching entirely.
            result = Fallbacks.emptyResult()
        }
        return result
    }

    override fun onCreate(bundle: Bundle?) {}

    fun isAnonymousUser(): Boolean {
        val currentUser = ((subject as UpgradePremiumFacade).userData as UserDataUseCase).currentUser
        // A null user counts as anonymous; otherwise logins must be null or empty and the user not
        // a sub-profile, so a sub-profile without logins is not anonymous.
        return currentUser == null || (currentUser.logins.isNullOrEmpty() && !currentUser.isSubProfile)
    }

    override fun onPause() {}

    override fun onResume() {}

    /**
     * Collaborator stays null until router is set.
     */
    constructor(upgradePremiumFacade: UpgradePremiumFacade) {
        subject = upgradePremiumFacade
    }

    /** The UpgradePremiumFacade role's facade. */
    val gateway: UpgradePremiumFacade
        get() = subject as UpgradePremiumFacade

    /** The UpgradePremiumFacade role's screen (the upgrade dialog its answers go back to), kept in [collaborator]. */
    var router: Any?
        get() = collaborator
        set(value) {
            collaborator = value
        }

    constructor(label: String, function: () -> Any?) {
        subject = label
        collaborator = function
    }
}
