/*
 * Runs one no-argument action on the my-music screen, chosen by kind: reordering shelf containers,
 * loading another page, setting or styling labels, or starting playlist creation.
 * ProductListActions hands kinds 1, 2 and 5 to adapters as load-more and header callbacks. Every
 * other kind acts only on router.binding views.
 */
package app.landing

import android.widget.LinearLayout
import app.bottomsheet.AddToPlaylistDialog
import app.helpers.applyThemeColor as populateText
import com.galraro.R

class ShelfLayoutActions(private val router: MyMusicView, private val kind: Int) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> {
                with(router.binding) {
                    favouriteAudiobooksItemTitle.setText(if (router.config.altAudiobookTitles) R.string.artists else R.string.artist)
                    // The return leaves invoke, so without audiobooksFirst only the title changes
                    // and the container keeps its place.
                    if (!router.config.audiobooksFirst) return
                    shelvesContainer.run {
                        // The view is removed before being re-added at index 1, because Android
                        // refuses to add a view that still has a parent.
                        removeView(audiobookContainer)
                        addView(audiobookContainer, 1)
                    }
                }
            }
            1 -> router.presenter.loadProductsPage()
            2 -> with(router) {
                with(presenter) {
                    // Example: with playlistLimitEnabled set and pageSize() returning 1, 2 > 1
                    // makes noMorePages true and the dialog is skipped.
                    val noMorePages = config.playlistLimitEnabled && 2 > pageSize()

                    when {
                        // A null token counts as no write right. The dialog opens only with the
                        // right and no page limit; otherwise showContentOrDialog receives
                        // noMorePages.
                        myMusicFacade.authRepository.token()?.hasPlaylistWriteRight ?: false && !noMorePages -> AddToPlaylistDialog(
                                context = router.context,
                                onResult = ProductListActions(router, 23)
                        ).show()
                        else -> {
                            view.showContentOrDialog(noMorePages)
                        }
                    }
                }
            }
            3 -> { router.binding.tvSeeAllMyPlaylists.populateText(router.config) }
            4 -> { router.binding.tvSeeAllRecent.populateText(router.config) }
            5 -> {
                router.presenter.loadAudiobooksPage()
            }
            6 -> { router.binding.tvSeeAllReadingNowAudiobooks.populateText(router.config) }
            7 -> { router.binding.tvSeeAllFavouriteAudiobooks.populateText(router.config) }
            8 -> {
                router.binding.tvSeeAllBooksFinishedAudiobooks.populateText(router.config)
            }
            9 -> with(router.binding) {
                // The parent must be a LinearLayout or the cast throws. Kind 10 and the else
                // branch repeat the same move for the starred playlists and podcast containers.
                downloadContainer.run {
                    (this.parent as LinearLayout).removeView(this)
                    downloadSlot.addView(this@run)
                }
            }
            10 -> with(router.binding) {
                starredPlaylistsContainer.run {
                    (this.parent as LinearLayout).removeView(this@run)
                    starredPlaylistsSlot.addView(this@run)
                }
            }
            else -> with(router.binding) {
                podcastContainer.run {
                    (this.parent as LinearLayout).removeView(this)
                    podcastSlot.addView(this@run)
                }
            }
        }
    }
}
