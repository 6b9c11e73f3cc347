/*
 * Routes each result from the audiobook screen's presenter to one of nineteen branches, chosen by
 * caseId 0 to 18. Each branch casts the incoming value, clears the loader field that produced it,
 * stores data on the presenter and updates the view through presenter.view. Success and error ids
 * come in pairs for one observable, such as 2 and 3, or 15 and 16. Branches 4 and 6 start
 * follow-up chains by building new instances with those ids and passing them to subscribeResult. A
 * caseId with no branch falls through to the favorite-message code at the end.
 */
package app.audiobook

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.recyclerview.widget.ConcatAdapter
import app.audiobook2.AudiobookChapterAdapter
import com.galraro.data.audiobook.model.AudiobookChapter as Chapter
import app.audiobook2.AudiobookEventHandler
import app.audiobook2.AudiobookFooterAdapter
import app.helpers.applySchedulers
import app.helpers.chapterId
import app.helpers.bindService
import app.helpers.isChapter
import app.helpers.isListened
import app.helpers.ViewUtils
import app.helpers.listenedDuration
import app.helpers.showError
import app.helpers.showMessage
import app.helpers.singleFrom
import app.helpers.singleOf
import app.helpers.subscribeResult
import app.helpers.totalDuration
import app.library.queries.AudiobookReadHistorySaver
import loaders.ProductLoader
import app.core2.ExpandableItemList
import app.player.callbacks.SyncServiceConnection
import app.tasks.TaskRunnable
import com.galraro.R
import com.galraro.data.audiobook.model.Audiobook
import com.galraro.data.product.model.ProductDownloadState
import com.galraro.data.realm.model.ProductType
import com.galraro.data.realm.model.roProduct
import com.galraro.presentation.common.LimitReachedException
import app.ui.list.ProductHeaderAdapter
import com.galraro.service.sync.SyncServiceImpl
import retrofit2.HttpException

// Handles the presenter's success and error results; caseId selects which one.
internal class AudiobookCallback(
    private val presenter: AudiobookPresenter,
    private val caseId: Int,
) : (Any) -> Unit {
    /**
     * The value is cast to whatever the branch expects, so a mismatched type throws
     * ClassCastException. Every branch ends with return, so only an id with no branch reaches the
     * code after the when block.
     */
    override fun invoke(it: Any) {
        when (caseId) {
            // Shows the added-to-playlist toast and then requests the download through the sync
            // service. If the service is not bound yet, the request goes to a new
            // SyncServiceConnection instead of calling downloadProduct directly.
            0 -> {
                val activity = presenter.view
                // Requires presenter.audiobook to be set; the !! throws if it is null.
                val productId = presenter.audiobook!!.id
                Toast.makeText(activity, R.string.playlist_book_added, Toast.LENGTH_SHORT).show()
                val syncService = activity.syncService
                if (syncService == null) {
                    // The connection is stored on the activity first, so bindService receives that
                    // same stored instance.
                    activity.serviceConnection =
                        SyncServiceConnection(activity, productId, 4)
                    activity.bindService(SyncServiceImpl::class, activity.serviceConnection!!)
                } else {
                    syncService.downloadProduct(productId, ProductType.AUDIOBOOK)
                }
                return
            }

            // Error path of a download request. It clears isLoading and puts the header back to
            // download-ready. LimitReachedException gets its own message, and every other error
            // gets the generic one.
            1 -> {
                val error = it as Throwable
                presenter.isLoading = false
                val activity = presenter.view
                activity.showDownloadReady()
                if (error is LimitReachedException) {
                    Toast.makeText(activity, R.string.limit_reached, Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(
                        activity,
                        R.string.could_not_download_audiobook,
                        Toast.LENGTH_SHORT
                    ).show()
                }
                return
            }

            2 -> {
                // The cast is unchecked because of generic erasure, so the element type is not
                // verified at this point.
                val chapters = it as List<Chapter>
                // Nulling chapterLoader marks the chapter load as finished before the chapters are
                // stored and shown.
                presenter.chapterLoader = null
                presenter.chapters = chapters
                val activity = presenter.view
                activity.audiobookChapterAdapter.updateChapters(chapters)
                return
            }

            // A chapter-load error only clears the loader, so the adapter keeps whatever chapters
            // it already shows.
            3 -> {
                val error = it as Throwable
                presenter.chapterLoader = null
                return
            }

            // Chapter-progress result, the main path that fills the screen. It stores the chapters
            // and may save read history. It then swaps in the chapter list, selects and scrolls to
            // the start chapter, marks the chapter now playing and finally honours autoPlay.
            4 -> {
                val chapters = it as List<Chapter>
                presenter.progressLoader = null
                presenter.chapters = chapters
                val audiobook = presenter.audiobook
                // A totalTime of -1 is the value case 16 writes when no chapters exist. Here it
                // triggers a read-history save that carries values computed from the chapter list.
                if (audiobook != null && audiobook.totalTime == -1L) {
                    val audiobook1 = presenter.audiobook!!
                    val chapters1 = presenter.chapters!!
                    presenter.facade.let {
                        val productId = audiobook1.id
                        // Listened time, total time and the listened flag all come from the same
                        // chapter list, so the saved history matches what the adapter shows.
                        val listenedTime = chapters1.listenedDuration()
                        val totalTime = chapters1.totalDuration()
                        val listened = chapters1.isListened()
                        val action1 = singleOf(
                            AudiobookReadHistorySaver(listenedTime, productId, totalTime, listened)
                        ).map<Any>(
                            ExpandableItemList(
                                23,
                                audiobook1,
                                chapters1,
                                false
                            )
                        )
                        // The chain is kept in downloadLoader and its subscription in
                        // downloadSubscription. Case 15 stores the audiobook it returns, and case
                        // 16 restores totalTime if it fails.
                        val observable = action1.applySchedulers()
                        presenter.downloadLoader = observable
                        presenter.downloadSubscription = presenter.run {
                            val cb1 = AudiobookCallback(presenter, 15)

                            val cb2 = AudiobookCallback(presenter, 16)

                            observable.subscribeResult(
                                cb1,
                                cb2
                            )
                        }
                    }
                }
                val activity = presenter.view
                val startChapterId = presenter.chapterId

                // Assumes the list uses a ConcatAdapter with ProductHeaderAdapter at index 0; any
                // other layout makes this cast throw.
                val adapter = activity.binding.rv.adapter as ConcatAdapter
                val tempAdapter =
                    adapter.adapters[0] as ProductHeaderAdapter
                // Turns off the header's loading state and redraws only item 0.
                tempAdapter.isLoading = false
                tempAdapter.notifyItemChanged(0)

                val list = adapter.adapters
                var found = false
                // Checks whether a chapter adapter is already in the list, so a repeated progress
                // result does not swap adapters again.
                for (item in list) {
                    if (item is AudiobookChapterAdapter) {
                        found = true
                        break
                    }
                }
                // On the first result, whatever sits at index 1 is replaced by the chapter
                // adapter. For example, [header, metadata, footer] becomes [header, chapters,
                // footer].
                if (!found) {
                    val metadataAdapter = adapter.adapters[1]
                    adapter.removeAdapter(metadataAdapter)
                    val audiobookChapterAdapter = activity.audiobookChapterAdapter
                    adapter.addAdapter(1, audiobookChapterAdapter)
                }

                val cb = activity.audiobookChapterAdapter

                // The start chapter id is set as the selection before the chapters are passed in.
                cb.selectedChapterId = startChapterId
                cb.updateChapters(chapters)

                // Only a non-negative chapter id posts the delayed TaskRunnable, which runs on the
                // main looper after 500 ms. A value of -1 means no chapter was chosen, and the
                // autoPlay step below then plays all.
                if (startChapterId >= 0) {
                    val handler = Handler(Looper.getMainLooper())
                    handler.postDelayed(TaskRunnable(activity, tempAdapter, startChapterId, 13), 500)
                }
                // If the media session's current item is a chapter, its id is marked as the
                // current chapter in the list.
                val mediaController = activity.mediaSession.controller
                if (mediaController != null) {
                    val metadata = mediaController.metadata
                    if (metadata != null && metadata.isChapter()) {
                        activity.setCurrentChapter(metadata.chapterId())
                    }
                }
                // With autoPlay on, a chapterId of -1 calls playAll, and any other id plays that
                // chapter; for example, a chapterId of 7 calls playChapter(7).
                if (presenter.autoPlay) {
                    if (presenter.chapterId == -1) {
                        presenter.playAll()
                    } else {
                        presenter.playChapter(presenter.chapterId)
                    }
                }
                return
            }

            // A progress-load error clears the loader and replaces the screen with the error view.
            5 -> {
                val error = it as Throwable
                presenter.progressLoader = null
                val activity = presenter.view
                activity.showError(AudiobookEventHandler(activity, 2))
                return
            }

            // Download-started result. It clears isLoading, may reload the chapters, shows the
            // download-ready header and a toast.
            6 -> {
                presenter.isLoading = false
                val audiobook = presenter.audiobook
                if (audiobook != null) {
                    // Chapters are reloaded only when a list already exists and authorLoader is
                    // null. The reload is wired to cases 2 and 3, so it replaces both
                    // chapterLoader and chapterSubscription.
                    if (presenter.chapters != null && presenter.authorLoader == null) {
                        val productId = audiobook.id
                        val chapters = presenter.chapters!!
                        presenter.facade.let { facade ->
                            val product = chapters
                            val facade1 = facade
                            val action = singleFrom(ProductLoader(productId, 12))
                            val action1 =
                                action.map<Any>(ExpandableItemList(24, product, facade1, false))
                            val observable = action1.applySchedulers()
                            presenter.chapterLoader = observable
                            presenter.chapterSubscription = presenter.run {
                                val cb1 = AudiobookCallback(presenter, 2)

                                val cb2 = AudiobookCallback(presenter, 3)

                                observable.subscribeResult(
                                    cb1,
                                    cb2
                                )
                            }
                        }
                    }
                }
                val activity = presenter.view
                activity.showDownloadReady()
                Toast.makeText(activity, R.string.download_started, Toast.LENGTH_SHORT).show()
                return
            }

            // Favorite status result: it stores the flag on the presenter and mirrors it in the
            // activity's collection state.
            7 -> {
                val favoriteStatus = it as Boolean
                presenter.offlineLoader = null
                presenter.isFavorite = favoriteStatus
                val activity = presenter.view
                activity.setInCollection(favoriteStatus)
                return
            }

            // A favorite-status error only clears offlineLoader, so isFavorite keeps its previous
            // value.
            8 -> {
                val error = it as Throwable
                presenter.offlineLoader = null
                return
            }

            // Product state result. isLoading becomes true when lastSyncDate is zero or more, and
            // isDownloading holds isFullyDownloaded.
            9 -> {
                val state = it as roProduct
                presenter.isLoading = state.lastSyncDate >= 0
                val isDownloading = state.isFullyDownloaded
                val audiobook = presenter.audiobook
                if (audiobook != null) {
                    val loading = presenter.isLoading
                    // When not loading, the header shows progress if the sync service reports this
                    // audiobook as downloading, and shows download-ready otherwise.
                    if (!loading) {
                        val activity = presenter.view
                        val productId = audiobook.id
                        val syncService = activity.syncService
                        if (syncService != null && syncService.isDownloading(productId, ProductType.AUDIOBOOK.value)) {
                            activity.showDownloadProgressing()
                        } else {
                            activity.showDownloadReady()
                        }
                    } else if (loading && !isDownloading) {
                        val activity = presenter.view
                        val adapter = activity.binding.rv.adapter as ConcatAdapter
                        val tempAdapter =
                            adapter.adapters[0] as ProductHeaderAdapter
                        tempAdapter.downloadState = ProductDownloadState.RE_DOWNLOAD_READY
                        tempAdapter.notifyItemChanged(0)
                    } else if (loading) {
                        val activity = presenter.view
                        activity.showDownloadComplete()
                    }
                }
                return
            }

            // State error: it clears isLoading and makes the same progress-or-ready choice as case
            // 9's not-loading branch. The audiobook must be set, because the !! throws otherwise.
            10 -> {
                val error = it as Throwable
                presenter.isLoading = false
                val activity = presenter.view
                val audiobook = presenter.audiobook
                val productId = audiobook!!.id
                val syncService = activity.syncService
                val action2 = if (syncService != null && syncService.isDownloading(productId, ProductType.AUDIOBOOK.value)) {
                    activity.showDownloadProgressing()
                } else {
                    activity.showDownloadReady()
                }
                return
            }

            // Author's other books. The current book is removed by id, so [A, B] with A open
            // leaves [B].
            11 -> {
                val audiobooks = it as List<Audiobook>
                presenter.authorBooksLoader = null
                val book = presenter.audiobook
                if (book != null) {
                    val otherAudiobooks = audiobooks.filter { audiobook2 ->
                        audiobook2.id != book.id
                    }
                    // A non-empty result fills the footer adapter, which must sit at index 2 of
                    // the ConcatAdapter, and clears its loading and error flags. An empty result
                    // resets the footer instead.
                    if (otherAudiobooks.isNotEmpty()) {
                        val activity = presenter.view
                        val adapter = activity.binding.rv.adapter as ConcatAdapter
                        val tempAdapter =
                            adapter.adapters[2] as AudiobookFooterAdapter
                        tempAdapter.isLoading = false
                        tempAdapter.isErrorLoading = false
                        tempAdapter.items = otherAudiobooks
                        tempAdapter.notifyDataSetChanged()
                    } else {
                        val activity = presenter.view
                        activity.resetFooter()
                    }
                }
                return
            }

            12 -> {
                val error = it as Throwable
                presenter.authorBooksLoader = null
                // A 404 is treated as no other books and resets the footer. Any other error leaves
                // the footer in its error state.
                if (error is HttpException && error.code() == 404) {
                    val activity = presenter.view
                    activity.resetFooter()
                } else {
                    val activity = presenter.view
                    val adapter = activity.binding.rv.adapter as ConcatAdapter
                    val tempAdapter =
                        adapter.adapters[2] as AudiobookFooterAdapter
                    tempAdapter.isLoading = false
                    tempAdapter.isErrorLoading = true
                    tempAdapter.notifyDataSetChanged()
                }
                return
            }

            // Audiobook loaded. It stores the book first, then updates the header download state,
            // calls loadAudiobook and binds the view.
            13 -> {
                val audiobook = it as Audiobook
                presenter.audiobookLoader = null
                presenter.audiobook = audiobook
                presenter.updateHeaderDownloadState()
                presenter.loadAudiobook()
                val activity = presenter.view
                activity.bindAudiobook(audiobook)
                // A playable facade hides the actions. Otherwise the actions are shown and author
                // books are loaded, but only if no such load is already running.
                if (presenter.facade.isPlayable()) {
                    activity.hideActions()
                } else {
                    activity.showActions()
                    if (presenter.authorBooksLoader == null) {
                        // first() throws NoSuchElementException when the audiobook has no authors.
                        val authorId =
                            audiobook.authors.first().id
                        presenter.authorBooksLoader = presenter.loadAuthorBooks(authorId)
                        presenter.headerSubscription = presenter.subscribeToAuthorBooks()
                    }
                }
                // The book is read back from the presenter, and its id starts the state
                // observation whose results reach the progress handlers.
                val audiobook1 = presenter.audiobook!!
                val productId = audiobook1.id
                presenter.progressLoader = presenter.observeAudiobookState(productId)
                presenter.progressSubscription = presenter.subscribeToDownloads()
                return
            }

            // An audiobook-load error clears the loader and shows the same error view as case 5.
            14 -> {
                val error = it as Throwable
                presenter.audiobookLoader = null
                val activity = presenter.view
                activity.showError(AudiobookEventHandler(activity, 2))
                return
            }

            // Success of the read-history chain from case 4: the returned audiobook replaces the
            // one on the presenter.
            15 -> {
                val audiobook = it as Audiobook
                presenter.downloadLoader = null
                presenter.audiobook = audiobook
                return
            }

            // If that chain fails, totalTime is recomputed as the sum of chapter durations, or set
            // back to -1 when there are no chapters. A later case 4 then tries the save again.
            16 -> {
                val error = it as Throwable
                presenter.downloadLoader = null
                val audiobook = presenter.audiobook
                if (audiobook != null) {
                    val chapters = presenter.chapters
                    audiobook.totalTime = if (chapters != null) {
                        chapters.totalDuration()
                    } else {
                        -1L
                    }
                }
                return
            }

            // Same binding and state observation as case 13, without updating the header state,
            // calling loadAudiobook or loading author books.
            17 -> {
                val audiobook = it as Audiobook
                presenter.authorLoader = null
                presenter.audiobook = audiobook
                val activity = presenter.view
                activity.bindAudiobook(audiobook)
                if (presenter.facade.isPlayable()) {
                    activity.hideActions()
                } else {
                    activity.showActions()
                }
                val audiobook1 = presenter.audiobook!!
                val productId = audiobook1.id
                presenter.progressLoader = presenter.observeAudiobookState(productId)
                presenter.progressSubscription = presenter.subscribeToDownloads()
                return
            }

            // An author-load error only clears authorLoader, so case 6 can reload chapters again.
            18 -> {
                val error = it as Throwable
                presenter.authorLoader = null
                return
            }

        }
        // Favorite-toggle result, reached only by a caseId outside 0 to 18. The message is chosen
        // from isFavorite as it stands at this point, since this code does not change the flag.
        // Either way the favorite display is refreshed, and a message is shown with the
        // subscription label filled in.
        presenter.offlineStatusLoader = null
        if (presenter.isFavorite) {
            val activity = presenter.view
            activity.refreshFavorite()
            val message = activity.getString(R.string.audiobook_favorite, ViewUtils.getSubscriptionLabel(activity, false))
            activity.showMessage(0, message)
        } else {
            val activity = presenter.view
            activity.refreshFavorite()
            val message = activity.getString(R.string.audiobook_unfavorite, ViewUtils.getSubscriptionLabel(activity, false))
            activity.showMessage(0, message)
        }
        return
    }
}
