/*
 * Handles recommended-track and continuous-play results, with the branch picking the behaviour. On
 * accept, branch 0 logs a continuous_play analytics event for new users, carrying the source type
 * name and the remote new-API flag, and logs the size of a non-empty preloaded list. Branch 1
 * favourites the track when saveAsFavourite is set, and other branches copy four stream fields
 * from a fetched asset into the current asset, which must be non-null.
 */
package app.dranera

import app.analytics.AnalyticsTracker as Analytics
import app.launcher.AppLog
import android.os.Bundle
import com.galraro.data.stream.model.MediaAsset
import com.galraro.data.user.UserRepositoryImpl
import app.sync2.PlaybackPolicy

class RecommendedHandler(
    private val owner: PlaybackController,
    private val branch: Int,
) : io.reactivex.functions.Consumer<Any?>, io.reactivex.functions.Function<Any?, Any?> {
    override fun accept(obj: Any?) {
        val b = owner
        when (branch) {
            0 -> { val preloaded = obj as List<*>; val c = b.analytics; val w = b.playerSource; if (c.isNewUser()) { val isNew = com.bumptech.glide.RemoteConfigProvider.getRemoteConfig().isNewApiEnabled(); val bundle = Bundle(); bundle.putString("source", Analytics.getSourceTypeName(w)); bundle.putBoolean("isnewapi", isNew); c.firebaseAnalytics.logEvent("continuous_play", bundle) }; if (preloaded.isNotEmpty()) { AppLog.log("--------> Loaded ${preloaded.size} tracks to preloaded recommended buffer queue") } }
            1 -> { if (b.config.saveAsFavourite) (b.policy as PlaybackPolicy).userRepository.favoriteTrack() }
            else -> { val p1 = obj as MediaAsset; b.currentAsset!!.location = p1.location; b.currentAsset!!.cachePath = p1.cachePath; b.currentAsset!!.sessionId = p1.sessionId; b.currentAsset!!.streamLocationTimestamp = p1.streamLocationTimestamp }
        }
    }

    override fun apply(obj: Any?): Any? {
        val asset = obj as MediaAsset
        return if (asset.location != null && !asset.location!!.startsWith("file://", false)) io.reactivex.Single.just((owner.policy as PlaybackPolicy).allowSkip()) else io.reactivex.Single.just(true)
    }
}
