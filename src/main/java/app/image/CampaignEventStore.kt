package app.image

import app.sync2.LivePlaybackHolder
import app.videoplayer.VideoPlayerPresenter
import app.videoplayer3.QueueController
import com.google.gson.Gson
import javax.inject.Provider

/**
 * The screen graph's presenter factory over three providers; kind picks the presenter: 2 the basic
 * video player's on the live playback holder, the video queue controller and Gson (13 is not known
 * yet).
 */
class CampaignEventStore(
    @JvmField val first: Provider<*>, @JvmField val second: Provider<*>, @JvmField val third: Provider<*>,
    @JvmField val kind: Int
) : Provider<Any?> {
    override fun get(): Any? = when (kind) {
        2 -> VideoPlayerPresenter(first.get() as LivePlaybackHolder, second.get() as QueueController, third.get() as Gson)
        else -> throw IllegalArgumentException(kind.toString())
    }
}
