/*
 * Runs one "see all" action picked by `mode`. Modes 0–4, 12 and any unknown value restyle a
 * see-all label with the owner's config. Modes 5, 7, 8, 10 and 11 load another page of albums,
 * playlists, artists or songs into the presenter. Mode 6 gates playlist creation on the auth
 * token, and mode 9 refreshes the presenter.
 */
package app.landing

import app.helpers.applyThemeColor as applySeeAllStyle
import app.helpers.cached
import app.fenririx.callbacks.ViewBindingFunction as PlaylistCallback
import app.passcode.PasscodeDialog
import app.auth.dialog.UpgradeDialog
import com.galraro.data.track.model.request.TrackRequestType

class LandingSeeAllAction(
    private val owner: ProductListView,
    private val mode: Int
) : () -> Unit {

    override fun invoke() {
        when (mode) {
            0 -> owner.binding.tvSeeAllMyAlbums.applySeeAllStyle(owner.config)
            1 -> owner.binding.tvSeeAllMyPlaylists.applySeeAllStyle(owner.config)
            2 -> owner.binding.tvSeeAllFavPlaylists.applySeeAllStyle(owner.config)
            3 -> owner.binding.tvSeeAllMySongs.applySeeAllStyle(owner.config)
            4 -> owner.binding.tvSeeAllFinished.applySeeAllStyle(owner.config)
            5 -> owner.presenter.apply {
                // A page is loaded only while the slot is null, so repeated calls do nothing until
                // something else clears `albumsPage`.
                if (albumsPage == null) {
                    // The offset is advanced before loading, so the first call with offset 0
                    // requests offset 10, not 0.
                    albumOffset += 10
                    albumsPage = repositories.albums
                        .load(albumOffset, 10, TrackRequestType.ALL)
                        .cached()
                    // The state is rebuilt after the page is assigned, because the builder
                    // presumably reads the new page.
                    albumsState = buildAlbumsState()
                }
            }
            6 -> owner.presenter.apply {
                // A missing token and a token without the write right both fall to the upgrade
                // dialog.
                when (repositories.auth.currentToken()?.hasPlaylistWriteRight ?: false) {
                    true -> {
                        val presenterView = view
                        val callback = PlaylistCallback(this, 11)
                        // The cast requires the presenter's view to be a `ProductListView`, or it
                        // throws `ClassCastException`.
                        val context = (presenterView as ProductListView).context
                        // On confirmation, the dialog runs a mode-13 callback that wraps the
                        // mode-11 callback built above.
                        PasscodeDialog(context, { PlaylistCallback(callback, 13).invoke() }).show()
                    }

                    else -> UpgradeDialog((view as ProductListView).context, false).show()
                }
            }
            7 -> owner.presenter.apply {
                if (playlistsPage == null) {
                    // Playlists page by 10 in the same way as albums, passing null instead of a
                    // request type.
                    playlistOffset += 10
                    playlistsPage = repositories.playlists
                        .load(playlistOffset, 10, null)
                        .cached()
                    playlistsState = buildPlaylistsState()
                }
            }

            8 -> owner.presenter.apply {
                if (artistsPage == null) {
                    artistOffset += 10
                    // Artists come from the presenter's own `loadArtists` and are not cached here.
                    artistsPage = loadArtists(artistOffset)
                    artistsState = buildArtistsState()
                }
            }

            9 -> owner.presenter.refresh()

            // Modes 10 and 11 share the song paging, so either one advances the same `songOffset`.
            10, 11 -> owner.presenter.apply {
                if (songsPage == null) {
                    songOffset += 10
                    songsPage = repositories.songs
                        .load(songOffset, 10, null)
                        .cached()
                    songsState = buildSongsState()
                }
            }

            12 -> owner.binding.tvSeeAllCurrentReading.applySeeAllStyle(owner.config)
            else -> owner.binding.tvSeeAllMyArtists.applySeeAllStyle(owner.config)
        }
    }
}
