/*
 * Routes a tapped list item to the presenter's detail screen for that item's product type. The
 * handler is a function object that takes Any, casts it to Product, and branches first on kind and
 * then on the runtime type. Every type except Track opens only when the adapter's config enables
 * details for that type, so a disabled type makes the click do nothing. Track goes to openVideo
 * unconditionally.
 */
package app.landing

import app.library.adapter.ProductListAdapter
import com.galraro.data.album.model.Album
import com.galraro.data.artist.model.Artist
import com.galraro.data.audiobook.model.Audiobook
import com.galraro.data.playlist.model.Playlist
import com.galraro.data.podcast.model.Podcast
import com.galraro.data.product.model.Product
import com.galraro.data.station.model.Station
import com.galraro.data.track.model.Track

/**
 * options supplies the config flags, read at click time rather than at construction; router
 * supplies the presenter whose open methods are called.
 */
class ProductClickHandler(private val options: ProductListAdapter, private val router: MyMusicView, private val kind: Int) : (Any) -> Unit {

    override fun invoke(p1: Any) {
        // An argument that is not a Product fails here with ClassCastException before any branch
        // runs.
        with(p1 as Product) {
            // Kind 0 and every other kind reach the same per-type rules, so a handler built with
            // kind 1 opens the same screens as one built with kind 0.
            when (kind) {
                0 -> {
                    when (this) {
                        is Station -> {
                            // Example: a Station click with stationDetailsEnabled false skips the
                            // if and returns without opening anything.
                            if (options.config.stationDetailsEnabled) {
                                router.presenter.openStation(this)
                            }
                        }
                        is Artist -> {
                            if (options.config.artistDetailsEnabled) {
                                router.presenter.openArtist(this)
                            }
                        }
                        is Album -> {
                            if (options.config.albumDetailsEnabled) {
                                router.presenter.openAlbum(this)
                            }
                        }
                        is Playlist -> {
                            if (options.config.playlistDetailsEnabled) {
                                router.presenter.openPlaylist(this)
                            }
                        }
                        is Podcast -> {
                            if (options.config.podcastDetailsEnabled) {
                                router.presenter.openPodcast(this)
                            }
                        }
                        is Audiobook -> {
                            if (options.config.audiobookDetailsEnabled) {
                                router.presenter.openAudiobook(this)
                            }
                        }
                        is Track -> {
                            // Track has no config gate, so a Track click always reaches openVideo.
                            router.presenter.openVideo(this)
                        }
                        else -> throw IllegalArgumentException("invalid type")
                    }
                }
                else -> {
                    // In either branch, any Product subtype not listed below throws
                    // IllegalArgumentException instead of being ignored.
                    when (this) {
                        is Station -> {
                            if (options.config.stationDetailsEnabled) {
                                router.presenter.openStation(this)
                            }
                        }
                        is Artist -> {
                            if (options.config.artistDetailsEnabled) {
                                router.presenter.openArtist(this)
                            }
                        }
                        is Album -> {
                            if (options.config.albumDetailsEnabled) {
                                router.presenter.openAlbum(this)
                            }
                        }
                        is Playlist -> {
                            if (options.config.playlistDetailsEnabled) {
                                router.presenter.openPlaylist(this)
                            }
                        }
                        is Podcast -> {
                            if (options.config.podcastDetailsEnabled) {
                                router.presenter.openPodcast(this)
                            }
                        }
                        is Audiobook -> {
                            if (options.config.audiobookDetailsEnabled) {
                                router.presenter.openAudiobook(this)
                            }
                        }
                        is Track -> {
                            router.presenter.openVideo(this)
                        }
                        else -> throw IllegalArgumentException("invalid type")
                    }
                }
            }
        }
    }
}
