/*
 * Serves as an RxJava consumer and mapper for continuous play, with the branch number choosing the
 * behaviour. On accept, branch 0 takes an error, clears the controller's continuous tracks and
 * logs; other branches take the subscription and show loading on the player.
 */
package app.dranera

import io.reactivex.disposables.Disposable
import app.videoplayer2.ActionHandler
import app.helpers.singleOf
import app.launcher.AppLog
import com.galraro.data.stream.model.MediaAsset
import app.sync2.PlaybackPolicy
import pe.showLoading

class ContinuousPlayHandler(
    private val owner: PlaybackController,
    private val branch: Int,
) : io.reactivex.functions.Consumer<Any?>, io.reactivex.functions.Function<Any?, Any?> {
    override fun accept(obj: Any?) {
        val pc = owner; when (branch) { 0 -> { obj as Throwable; pc.continuousTracks.clear(); AppLog.log("--------> No more tracks for continuous play") }; else -> { obj as Disposable; showLoading(pc.player) } }
    }

    override fun apply(obj: Any?): Any? {
        when (branch) {
            1 -> {
                val w = obj as Boolean

                // Calculate timestamp: 60 minutes ago
                val to = System.currentTimeMillis() - 3600000L

                return singleOf(ActionHandler(to, 4))
            }
            else -> { val asset = obj as MediaAsset; return if (asset.location != null && !asset.location!!.startsWith("file://", false)) io.reactivex.Single.just((owner.policy as PlaybackPolicy).allowSkip()) else io.reactivex.Single.just(true) }
        }
    }
}
