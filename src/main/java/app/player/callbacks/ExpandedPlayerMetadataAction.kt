/*
 * Builds a zero-argument callback whose constructor picks one of two jobs. The MediaMetadataCompat
 * constructor sets mode 0 and rebinds the expanded player to that track: it fades in the
 * background, sets panel visibility, attaches click handlers to album, artist and both tabs, then
 * reopens a lyrics or transcript panel or collapses the panel container. The Int? constructor sets
 * mode 1 and opens a podcast host, audiobook author or artist screen for that id, each gated by
 * config flags. The payload is kept as Any? in value and cast back inside invoke according to
 * mode.
 */
package app.player.callbacks

import playerview.ExpandedPlayerArtAction

import android.support.v4.media.MediaMetadataCompat
import com.galraro.presentation.artist.view.ArtistActivity
import com.galraro.presentation.audiobook.view.AudiobookAuthorActivity
import com.galraro.presentation.player.view.ExpandedPlayerContentView
import com.galraro.presentation.podcast.view.PodcastHostActivity
import app.helpers.ViewUtils
import app.actions.SplashAction as IntentIdBuilder

/**
 * Only the constructors set mode and value, and each pairs a fixed mode with its payload type, so
 * the casts in invoke match the stored value.
 */
class ExpandedPlayerMetadataAction : () -> Unit {
    val mode: Int
    val view: ExpandedPlayerContentView
    val isPodcast: Boolean
    val isAudiobook: Boolean
    val value: Any?

    constructor(
        view: ExpandedPlayerContentView,
        isPodcast: Boolean,
        isAudiobook: Boolean,
        value: MediaMetadataCompat
    ) {
        this.mode = 0
        this.view = view
        this.isPodcast = isPodcast
        this.isAudiobook = isAudiobook
        this.value = value
    }

    constructor(
        value: Int?,
        isPodcast: Boolean,
        view: ExpandedPlayerContentView,
        isAudiobook: Boolean
    ) {
        this.mode = 1
        this.value = value
        this.isPodcast = isPodcast
        this.view = view
        this.isAudiobook = isAudiobook
    }

    override fun invoke() {
        val view = this.view
        val isPodcast = this.isPodcast
        val isAudiobook = this.isAudiobook
        val value = this.value
        when (mode) {
            0 -> {
                // The fade runs only when a track is current, but panels and click handlers are
                // set up either way.
                if (view.currentTrackId != null) {
                    ViewUtils.fadeIn(
                        view.binding.animatedBackground,
                        0L,
                        0.0f,
                        null,
                        15
                    )
                }
                view.setPanelVisibility(isPodcast, isAudiobook)

                val metadata = value as MediaMetadataCompat
                ViewUtils.onClick(view.binding.tvAlbum, ExpandedPlayerClickLambda(view, metadata, 0))
                ViewUtils.onClick(view.binding.tvArtist, ExpandedPlayerClickLambda(view, metadata, 1))
                // The tabs open their panels: the second the lyrics, the first the chord chart.
                ViewUtils.onClick(view.binding.secondTabContainer, ExpandedPlayerArtAction(view, metadata, 0))
                ViewUtils.onClick(view.binding.firstTabContainer, ExpandedPlayerArtAction(view, metadata, 1))
                // The instance open flags are checked before the static ones, and switchPanel's
                // first argument is true only for the instance matches. A podcast reopens lyrics
                // using the lyric_find_id string, and an audiobook reopens its transcript.
                if (view.primaryPanelOpen && isPodcast) {
                    view.switchPanel(true, false)
                    view.presenter.displayLyrics(
                        ViewUtils.getMediaId(metadata),
                        metadata.getString("lyric_find_id")
                    )
                } else if (view.secondaryPanelOpen && isAudiobook) {
                    view.switchPanel(true, true)
                    view.presenter.getMBSCTranscript(ViewUtils.getMediaId(metadata))
                } else if (ExpandedPlayerContentView.primaryPanelOpenStatic && isPodcast) {
                    view.switchPanel(false, false)
                    view.presenter.displayLyrics(
                        ViewUtils.getMediaId(metadata),
                        metadata.getString("lyric_find_id")
                    )
                } else if (ExpandedPlayerContentView.secondaryPanelOpenStatic && isAudiobook) {
                    view.switchPanel(false, true)
                    view.presenter.getMBSCTranscript(ViewUtils.getMediaId(metadata))
                } else {
                    // This branch is reached when no open panel suits the content, for example a
                    // podcast whose only open panel, in both flag sets, is the secondary one.
                    // Height 0 hides the container.
                    view.binding.panelContainer.layoutParams.height = 0
                }
            }
            else -> {
                // A null id does nothing. Otherwise the first matching branch opens one screen,
                // passing the id and a fixed number to IntentIdBuilder.
                val intValue = value as Int?
                if (intValue != null) {
                    if (isPodcast && view.config.podcastHostEnabled) {
                        val router = view.presenter.router
                        ViewUtils.startActivity(
                            router.context,
                            PodcastHostActivity::class,
                            false,
                            IntentIdBuilder(intValue, 27)
                        )
                    } else if (isAudiobook && view.config.audiobookAuthorEnabled) {
                        val router = view.presenter.router
                        // The audiobook author page needs the flag set in both the view's config
                        // and the router's config.
                        if (router.config.audiobookAuthorEnabled) {
                            ViewUtils.startActivity(
                                router.context,
                                AudiobookAuthorActivity::class,
                                false,
                                IntentIdBuilder(intValue, 24)
                            )
                        }
                    } else if (!isPodcast && view.config.artistPageEnabled) {
                        // An audiobook whose author page is off in the view config falls through
                        // to here and, not being a podcast, may open the artist page. A podcast
                        // whose host page is off opens nothing.
                        val router = view.presenter.router
                        ViewUtils.startActivity(
                            router.context,
                            ArtistActivity::class,
                            false,
                            IntentIdBuilder(intValue, 28)
                        )
                    }
                }
            }
        }
    }
}
