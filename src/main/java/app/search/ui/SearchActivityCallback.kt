/*
 * Routes the search screen's UI events, chosen by kind, to the SearchActivity's presenter, view
 * and navigation. Kind 0 switches the selected category and either reuses or discards the loaded
 * results. Kind 1 handles a tapped search item by its type, kind 2 resends the search box text,
 * and kinds 3 and 4 show result options. Any other kind handles back navigation. Most result taps
 * record the current query as a recent search, then either start a detail activity or start a
 * request whose reference is kept on the presenter, and no new request starts while that field is
 * non-null.
 */
package app.search.ui

import app.ui.host.findBackHandler
import app.auth.dialog.UpgradeDialog
import app.dranera.DispatchingCallback as CategoryIntentExtras
import androidx.core.app.ActivityCompat
import ads.DialogHolder as ProgressDialogs
import callbacks.ResultCallback
import app.helpers.ViewUtils
import app.navigation.IdExtrasBuilder
import app.search.handlers.PresenterHandler
import app.dispatch.DispatchTask as BoundFunction
import app.sync2.AlbumTrackFetcher
import app.sync2.TrackListMapper
import com.galraro.R
import com.galraro.data.search.SearchDataSource
import com.galraro.data.search.model.AlbumSearchResult
import com.galraro.data.search.model.ArtistSearchResult
import com.galraro.data.search.model.AudiobookAuthorSearchResult
import com.galraro.data.search.model.AudiobookSearchResult
import com.galraro.data.search.model.EpisodeSearchResult
import com.galraro.data.search.model.KaraokeSearchResult
import com.galraro.data.search.model.LiveChannelSearchResult
import com.galraro.data.search.model.LiveShowSearchResult
import com.galraro.data.search.model.PlaylistSearchResult
import com.galraro.data.search.model.PodcastHostSearchResult
import com.galraro.data.search.model.PodcastSearchResult
import com.galraro.data.search.model.ProfileSearchResult
import com.galraro.data.search.model.RecentSearchResult
import com.galraro.data.search.model.SearchCategory
import com.galraro.data.search.model.SearchResult
import com.galraro.data.search.model.SongSearchResult
import com.galraro.data.search.model.StationSearchResult
import com.galraro.data.search.model.TrendingTermsSearchResult
import com.galraro.data.search.model.VideoSearchResult
import com.galraro.presentation.album.view.AlbumActivity
import com.galraro.presentation.artist.view.ArtistActivity
import com.galraro.presentation.artist.view.HPArtistActivity
import com.galraro.presentation.audiobook.view.AudiobookActivity
import com.galraro.presentation.audiobook.view.AudiobookAuthorActivity
import com.galraro.presentation.live.view.LiveChannelActivity
import com.galraro.presentation.playlist.view.PlaylistActivity
import com.galraro.presentation.podcast.view.PodcastActivity
import com.galraro.presentation.podcast.view.PodcastHostActivity
import com.galraro.presentation.profile.view.ProfileActivity
import com.galraro.presentation.search.view.SearchActivity
import com.galraro.presentation.search.view.SearchCategoryActivity
import com.galraro.presentation.station.view.StationActivity

/**
 * The kind fixed at construction picks the branch invoke runs, and the expected value type follows
 * from it: a SearchCategory for 0, any search item for 1, a SearchResult for 3 and 4, and unused
 * for 2 and the back branch.
 */
class SearchActivityCallback(
    private val activity: SearchActivity,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (this.kind) {
            0 -> {
                val category = value as SearchCategory
                // Picking the category that is already selected is a no-op, so nothing is cleared
                // or reloaded.
                if (category == this.activity.presenter.selectedCategory) {
                    return
                }

                this.activity.presenter.selectedCategory = category
                // The list is reset only when earlier results exist and are non-empty; otherwise
                // only the stored category changes.
                if (this.activity.presenter.results != null && !this.activity.presenter.results!!.isEmpty()) {
                    this.activity.presenter.items.clear()
                    // Items are cleared, paging returns to page 1 and resetFlag is raised before
                    // either branch below shows anything.
                    this.activity.presenter.page = 1
                    this.activity.presenter.resetFlag = true
                    // ALL is redrawn from the cached results; any other category instead shows
                    // progress, cancels the pending search and clears the search state.
                    if (category == SearchCategory.ALL) {
                        val results = this.activity.presenter.results
                        // findTopResult runs only outside the HP variant, before the cached
                        // results are shown.
                        if (!this.activity.presenter.config.isHpVariant) {
                            this.activity.presenter.results!!.findTopResult()
                        }
                        this.activity.presenter.view.showSearchResults(results!!)
                    } else {
                        this.activity.presenter.view.showProgress()
                        // The pending search is disposed before the state is cleared, so its
                        // results are not delivered after the category changes.
                        if (this.activity.presenter.searchDisposable != null) {
                            this.activity.presenter.searchDisposable!!.dispose()
                        }

                        this.activity.presenter.clearSearchState()
                    }
                }
            }

            1 -> {
                // Most item branches below first record presenter.query, the typed text rather
                // than the item's own text, as a recent search. They then open the matching
                // activity with an IdExtrasBuilder built from the item id and a number that
                // differs per type.
                if (value is StationSearchResult) {
                    val presenter = this.activity.presenter
                    val id = value.id
                    presenter.dataSource.addRecentSearch(presenter.query)
                    ViewUtils.startActivity(presenter.callback as SearchActivity, StationActivity::class,
                        IdExtrasBuilder(id, 11), 2)
                } else if (value is ArtistSearchResult) {
                    val presenter = this.activity.presenter
                    val id = value.id
                    presenter.dataSource.addRecentSearch(presenter.query)
                    val searchActivity = presenter.callback as SearchActivity
                    // For artists, the HP variant flag in the activity's config picks which
                    // activity class opens.
                    ViewUtils.startActivity(searchActivity,
                        if (searchActivity.config.isHpVariant) HPArtistActivity::class else ArtistActivity::class,
                        IdExtrasBuilder(id, 15), 2)
                } else if (value is ProfileSearchResult) {
                    val presenter = this.activity.presenter
                    val id = value.id
                    presenter.dataSource.addRecentSearch(presenter.query)
                    ViewUtils.startActivity(presenter.callback as SearchActivity, ProfileActivity::class,
                        IdExtrasBuilder(id, 18), 2)
                } else if (value is AlbumSearchResult) {
                    val presenter = this.activity.presenter
                    val id = value.id
                    val interactor = presenter.dataSource
                    interactor.addRecentSearch(presenter.query)
                    // In the HP variant an album is not opened as a page: the album load is passed
                    // with an AlbumTrackFetcher through ad.j and ViewUtils.applySchedulers, then
                    // subscribed with PresenterHandler kinds 3 and 4.
                    if (presenter.config.isHpVariant) {
                        // albumRequest works as a guard: while it is non-null, a repeated tap
                        // starts no second request and no second progress dialog.
                        if (presenter.albumRequest == null) {
                            ProgressDialogs.show(presenter.view as SearchActivity, false)
                            val album = interactor.albumRepository.getAlbum(id)
                            val fetcher = AlbumTrackFetcher(interactor, 0)
                            val request = ViewUtils.applySchedulers(ad.j(album, fetcher, 0))
                            presenter.albumRequest = request
                            presenter.albumDisposable = ViewUtils.subscribe(request,
                                PresenterHandler(presenter, 3), PresenterHandler(presenter, 4))
                        }
                    } else {
                        ViewUtils.startActivity(presenter.callback as SearchActivity, AlbumActivity::class,
                            IdExtrasBuilder(id, 13), 2)
                    }
                } else if (value is PlaylistSearchResult) {
                    val presenter = this.activity.presenter
                    val id = value.id
                    presenter.dataSource.addRecentSearch(presenter.query)
                    ViewUtils.startActivity(presenter.callback as SearchActivity, PlaylistActivity::class,
                        IdExtrasBuilder(id, 17), 2)
                } else if (value is SongSearchResult) {
                    val presenter = this.activity.presenter
                    val id = value.id
                    val interactor = presenter.dataSource
                    interactor.addRecentSearch(presenter.query)
                    val isHpVariant = presenter.config.isHpVariant
                    val trackRepository = interactor.trackRepository
                    // Songs take one of two request paths, each guarded by its own presenter
                    // field. The HP variant chains the track load through TrackListMapper and a
                    // BoundFunction bound to the id, with PresenterHandler kinds 8 and 9.
                    // Otherwise the plain track load goes to kinds 0 and 7.
                    if (isHpVariant) {
                        if (presenter.hpSongRequest == null) {
                            ProgressDialogs.show(presenter.view as SearchActivity, false)
                            val track = trackRepository.getTrack(id)
                            val mapper = TrackListMapper(interactor, 0)
                            val tracks = ad.j(track, mapper, 0)
                            val function = BoundFunction(interactor, id, 23)
                            val request = ViewUtils.applySchedulers(ad.j(tracks, function, 0))
                            presenter.hpSongRequest = request
                            presenter.hpSongDisposable = ViewUtils.subscribe(request,
                                PresenterHandler(presenter, 8), PresenterHandler(presenter, 9))
                        }
                    } else if (presenter.trackRequest == null) {
                        ProgressDialogs.show(presenter.view as SearchActivity, false)
                        val request = ViewUtils.applySchedulers(trackRepository.getTrack(id))
                        presenter.trackRequest = request
                        presenter.trackDisposable = ViewUtils.subscribe(request,
                            PresenterHandler(presenter, 0), PresenterHandler(presenter, 7))
                    }
                } else if (value is VideoSearchResult) {
                    val presenter = this.activity.presenter
                    val id = value.id
                    val interactor = presenter.dataSource
                    interactor.addRecentSearch(presenter.query)
                    val token = interactor.authRepository.getToken()
                    // A null token does not compare equal to true, so a user without a token gets
                    // the upgrade dialog just like one who lacks the right; the query is recorded
                    // as recent in both cases.
                    if (token?.hasVideoPlayRight == true) {
                        if (presenter.videoRequest == null) {
                            // The video item is loaded as a track by its id, and the outcome goes
                            // to PresenterHandler kinds 14 and 15.
                            presenter.videoRequest = ViewUtils.applySchedulers(interactor.trackRepository.getTrack(id))
                            ProgressDialogs.show(presenter.view as SearchActivity, false)
                            val request = presenter.videoRequest
                            presenter.videoDisposable = if (request != null) {
                                ViewUtils.subscribe(request,
                                    PresenterHandler(presenter, 14), PresenterHandler(presenter, 15))
                            } else {
                                null
                            }
                        }
                    } else {
                        UpgradeDialog(presenter.view as SearchActivity, false).show()
                    }
                } else if (value is PodcastSearchResult) {
                    val presenter = this.activity.presenter
                    val id = value.id
                    presenter.dataSource.addRecentSearch(presenter.query)
                    ViewUtils.startActivity(presenter.callback as SearchActivity, PodcastActivity::class,
                        IdExtrasBuilder(id, 12), 2)
                } else if (value is EpisodeSearchResult) {
                    val presenter = this.activity.presenter
                    val id = value.id
                    val interactor = presenter.dataSource
                    interactor.addRecentSearch(presenter.query)
                    // episodeRequest guards against repeated taps; the episode id is passed to
                    // loadPodcast, and the outcome goes to PresenterHandler kinds 12 and 13.
                    if (presenter.episodeRequest == null) {
                        ProgressDialogs.show(presenter.view as SearchActivity, false)
                        val request = ViewUtils.applySchedulers(interactor.podcastRepository.loadPodcast(id))
                        presenter.episodeRequest = request
                        ViewUtils.subscribe(request,
                            PresenterHandler(presenter, 12), PresenterHandler(presenter, 13))
                    }
                } else if (value is PodcastHostSearchResult) {
                    val presenter = this.activity.presenter
                    val id = value.id
                    presenter.dataSource.addRecentSearch(presenter.query)
                    ViewUtils.startActivity(presenter.callback as SearchActivity, PodcastHostActivity::class,
                        IdExtrasBuilder(id, 10), 2)
                } else if (value is AudiobookSearchResult) {
                    val presenter = this.activity.presenter
                    val id = value.id
                    presenter.dataSource.addRecentSearch(presenter.query)
                    ViewUtils.startActivity(presenter.callback as SearchActivity, AudiobookActivity::class,
                        IdExtrasBuilder(id, 16), 2)
                } else if (value is AudiobookAuthorSearchResult) {
                    val presenter = this.activity.presenter
                    val id = value.id
                    presenter.dataSource.addRecentSearch(presenter.query)
                    ViewUtils.startActivity(presenter.callback as SearchActivity, AudiobookAuthorActivity::class,
                        IdExtrasBuilder(id, 14), 2)
                } else if (value is KaraokeSearchResult) {
                    // Karaoke results have no action
                    this.activity.presenter
                    value.id
                } else if (value is LiveChannelSearchResult) {
                    val presenter = this.activity.presenter
                    // Live channels are keyed by guid rather than id, and LiveChannelIntentExtras
                    // gets it with no show id.
                    val guid = value.guid
                    presenter.dataSource.addRecentSearch(presenter.query)
                    ViewUtils.startActivity(presenter.callback as SearchActivity, LiveChannelActivity::class,
                        LiveChannelIntentExtras(0, guid, null), 2)
                } else if (value is LiveShowSearchResult) {
                    val presenter = this.activity.presenter
                    val guid = value.guid
                    val parentId = value.parentId
                    // A live show opens its parent channel's page, with the show guid as the show
                    // extra. Without a parentId the tap does nothing, and the query is not
                    // recorded either.
                    if (parentId != null) {
                        presenter.dataSource.addRecentSearch(presenter.query)
                        ViewUtils.startActivity(presenter.callback as SearchActivity, LiveChannelActivity::class,
                            LiveChannelIntentExtras(0, parentId, guid), 2)
                    }
                } else if (value is RecentSearchResult) {
                    // Tapping a recent entry records that entry's own text again and puts it into
                    // the search box.
                    val presenter = this.activity.presenter
                    val itemText = value.value
                    presenter.dataSource.addRecentSearch(itemText)
                    presenter.view.setSearchText(itemText)
                } else if (value is TrendingTermsSearchResult) {
                    // Trending terms fill the search box but are not recorded as recent searches.
                    val presenter = this.activity.presenter
                    val itemText = value.value
                    presenter.view.setSearchText(itemText)
                } else if (value is SearchCategory) {
                    // For RECENT, stored recent searches are dropped by removing the
                    // recent_searches cache key, and the trending view is redrawn with an empty
                    // recent list.
                    if (value == SearchCategory.RECENT) {
                        val presenter = this.activity.presenter
                        (presenter.dataSource.searchRepository as SearchDataSource).searchCache
                            .remove("recent_searches")
                        presenter.view.showTrendingSearches(emptyList(), presenter.trendingSearches)
                    } else {
                        val presenter = this.activity.presenter
                        presenter.dataSource.addRecentSearch(presenter.query)
                        // Opening the category screen and logging the event both need the query,
                        // so neither happens without one. CategoryIntentExtras kind 8 is built
                        // from the query and the tapped category.
                        if (presenter.query != null) {
                            ViewUtils.startActivity(presenter.callback as SearchActivity,
                                SearchCategoryActivity::class,
                                CategoryIntentExtras(8, presenter.query!!, value), 2)
                            val categoryName = value.name
                            val query = presenter.query!!
                            val analytics = presenter.analytics
                            // The analytics event is named search_category and carries the
                            // category's enum name and the query text as its two properties.
                            val properties = mapOf("search_category" to categoryName, "search_text" to query)
                            analytics.logAppsFlyerEvent(analytics.context, "search_category", properties)
                        }
                    }
                }
            }

            2 -> {
                // Re-applies the text currently in the search view through the activity's
                // setSearchText.
                this.activity.setSearchText(
                    this.activity.binding.searchView.query.toString()
                )
            }

            // Kinds 3 and 4 run the same action, showing options for the given SearchResult.
            3 -> {
                this.activity.showResultOptions(value as SearchResult)
            }

            4 -> {
                this.activity.showResultOptions(value as SearchResult)
            }

            else -> {
                // An attached back handler gets the first chance. If it consumes the back, the
                // search view regains focus and the soft keyboard is toggled for the search view's
                // window.
                val backPress = this.activity.findBackHandler()
                if (backPress != null && backPress.handleBack()) {
                    this.activity.binding.searchView.requestFocus()
                    app.helpers.SystemServices.inputMethodManager(this.activity)
                        .toggleSoftInputFromWindow(this.activity.binding.searchView.windowToken,
                            0,
                            0)
                } else if (this.activity.config.isTablet) {
                    // On tablets the screen is not closed; instead the nav view reached through
                    // findBackHandler is switched to one_more_tab, and nothing happens if no
                    // handler is found.
                    val host = this.activity.findBackHandler()
                    val navView = host?.navView
                    navView?.selectedItemId = R.id.one_more_tab
                } else {
                    // The fade-out starts before finishAfterTransition, so the content layout
                    // fades when the carousel type uses the secondary layout.
                    if (this.activity.config.carouselType.usesSecondaryLayout()) {
                        ViewUtils.fadeOut(this.activity.binding.contentLayout, 0L, null, 15)
                    }

                    ActivityCompat.finishAfterTransition(this.activity)
                }
            }
        }
    }
}
