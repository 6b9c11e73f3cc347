package app.dranera

import android.support.v4.media.MediaMetadataCompat
import app.analytics.AnalyticsTracker
import app.sync2.PlaybackPolicy
import com.galraro.data.station.model.Stakkar
import com.galraro.data.stream.StreamService
import com.galraro.data.stream.model.MediaAsset
import com.galraro.service.music.MusicPlayerServiceImpl
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.gson.Gson
import helpers.METADATA_KEY_CONTENT_TYPE
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.WeakHashMap

/**
 * Plays a stakkar (a publisher's short clip) on the service's own player: its stream is fetched,
 * the session shows it, and once the player has loaded it [DispatchingCallback] kind 1 starts it.
 * Whether it plays at all is [DispatchingCallback] kind 0's call, on the streaming policy.
 */
class StakkarPlayer(val service: MusicPlayerServiceImpl) {

    val player: SimpleExoPlayer get() = service.currentPlayer
    val tracker: AnalyticsTracker get() = service.analytics

    var stakkar: Stakkar? = null
    var mediaAsset: MediaAsset? = null
    var stakkarActive = false

    /** Where a track the player loads next starts, in milliseconds; reset once used. */
    var pendingPosition = 0L

    /** Whether a load handed to the player waits for its success callback. */
    private var loadPending = false

    init {
        player.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(state: Int) {
                if (state == Player.STATE_READY && loadPending) {
                    loadPending = false
                    DispatchingCallback(1, this@StakkarPlayer, null).invoke(null)
                }
            }
        })
    }

    /** Fetches [stakkar]'s stream, then plays it where streaming is allowed (stops the player otherwise). */
    fun playStakkar(stakkar: Stakkar) {
        val streamService = service.retrofit.create(StreamService::class.java)
        streamService.getStreamLocation(stakkar.id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ url ->
                mediaAsset = StakkarAsset(stakkar).apply { location = url }
                val canStream = (service.dispatcher().policy as PlaybackPolicy).isStreamingAllowed()
                loadPending = canStream
                DispatchingCallback(0, this, stakkar).invoke(canStream)
            }, { service.onStreamError(it) })
    }

    /** The session shows [stakkar] as what plays, in the keys [Stakkar.fromMediaMetadata] reads back. */
    fun bindStakkar(stakkar: Stakkar) {
        val gson = Gson()
        val builder = MediaMetadataCompat.Builder()
            .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, stakkar.id.toString())
            .putString(MediaMetadataCompat.METADATA_KEY_TITLE, stakkar.publisherName)
            .putString(MediaMetadataCompat.METADATA_KEY_ART_URI, stakkar.publisherImage)
            .putString(Stakkar.KEY_PUBLISHER_IMAGE, stakkar.publisherImage)
            .putString(Stakkar.KEY_PUBLISHER_NAME, stakkar.publisherName)
            .putString(Stakkar.KEY_TYPE, stakkar.type.name)
            .putString(Stakkar.KEY_LINKS, stakkar.links?.let { gson.toJson(it) })
            .putString(Stakkar.KEY_BANNER_URL, stakkar.bannerUrl)
            .putString(Stakkar.KEY_BANNER_IMAGE, stakkar.bannerImage?.let { gson.toJson(it) })
            .putLong(Stakkar.KEY_HIDE_DIALOG, if (stakkar.hideDialog) 1L else 0L)
            .putString(
                METADATA_KEY_CONTENT_TYPE,
                if (stakkar.type == Stakkar.MediaType.VIDEO) MediaContentType.VIDEO_STAKKAR.name else MediaContentType.AUDIO_STAKKAR.name
            )
        service.mediaSession.setMetadata(builder.build())
    }

    /** The loaded stakkar starts; the app shows its dialog unless the stakkar hides it. */
    fun resumeStakkar() {
        player.playWhenReady = true
        service.onPlaybackStarted()
        if (stakkar?.hideDialog == false) service.sessionEvents().send(null, "show_stakkar")
    }

    companion object {
        val players = WeakHashMap<MusicPlayerServiceImpl, StakkarPlayer>()
    }
}

/** The service's one stakkar player, made on first use. */
fun MusicPlayerServiceImpl.stakkarPlayer(): StakkarPlayer =
    StakkarPlayer.players.getOrPut(this) { StakkarPlayer(this) }

/** Loads [asset]'s stream into the player without starting it; the load-success callback starts it. */
fun Player.playMedia(asset: MediaAsset) {
    setMediaItem(MediaItem.fromUri(asset.location!!))
    playWhenReady = false
    prepare()
}
