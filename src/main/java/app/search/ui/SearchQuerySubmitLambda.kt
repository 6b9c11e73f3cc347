/*
 * Runs the advanced song search form's actions, chosen by mode. Mode 0 reads the fields into an
 * AdvancedSongSearchQuery, rejects it when no criterion is set, and otherwise caches it as JSON
 * and opens the results screen. Mode 1 restores every field and removes that cached entry. Mode 2
 * starts loading private genre tags. Any other mode opens the album release dialog built by
 * BpmRangeClickHandler mode 2. Modes 0 and 1 rely on the same placeholder texts and on the BPM
 * adapters' -1 and Int.MAX_VALUE defaults.
 */
package app.search.ui

import com.galraro.R
import android.view.View
import com.galraro.data.search.SearchDataSource
import com.galraro.data.search.model.AdvancedSongSearchQuery
import com.galraro.data.tag.model.TagType
import com.galraro.presentation.search.view.AdvancedSearchResultsActivity
import com.galraro.presentation.search.view.AdvancedSongSearchActivity
import app.player.callbacks.PlayerEventHandler as ExtrasLambda
import app.helpers.ViewUtils
import app.helpers.transform
import interactors.GenreMapLambda
import interactors.TagLambdas
import kotlinx.coroutines.CoroutineScope
import presenters.GenresCallback
import ad.j as MapStream

class SearchQuerySubmitLambda(
    private val activity: AdvancedSongSearchActivity,
    completion: kotlin.coroutines.Continuation<*>?,
    private val mode: Int
) : suspend (CoroutineScope, View?) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, view: View?) {
        when (mode) {
            0 -> {
                val viewModel = activity.presenter
                val songName = ViewUtils.textOf(activity.binding.etSong)
                val artistName = ViewUtils.textOf(activity.binding.etArtist)
                val thematic = ViewUtils.textOf(activity.binding.etThematic)
                // The genres placeholder counts as no genres. Otherwise the label is split on ", "
                // below, so "Rock, Jazz" becomes ["Rock", "Jazz"], and a blank label gives an
                // empty list.
                val genres =
                    if (activity.binding.tvGenres.text == activity.getString(R.string.genres_placeholder)) "" else activity.binding.tvGenres.text.toString()
                // Here text without the "<prefix> - " part, such as the bare album release label,
                // yields "" and so a null release filter.
                val albumRelease = activity.binding.tvAlbumRelease.text.toString()
                    .substringAfter("${activity.getString(2131952901)} - ", "")
                val compilation = activity.binding.switchCompilation.isChecked
                val min = (activity.binding.rvBpmFrom.adapter as NumberRangeAdapter).getSelectedValue()
                val max = (activity.binding.rvBpmTo.adapter as NumberRangeAdapter).getSelectedValue()

                val query =
                    AdvancedSongSearchQuery(
                        songName.ifBlank { null },
                        artistName.ifBlank { null },
                        thematic.ifBlank { null },
                        genres.ifBlank { null }?.split(", ")
                            ?: emptyList(),
                        albumRelease.ifBlank { null },
                        compilation,
                        min,
                        max
                    )

                // The query is accepted once any one criterion is set, including the compilation
                // switch alone or a single BPM bound.
                val requiredFieldsEmpty =
                    query.songName.isNullOrBlank() && query.artistName.isNullOrBlank() && query.thematic.isNullOrBlank() && query.genres.isEmpty() && query.decades.isNullOrBlank() && !compilation && min == null && max == null

                if (requiredFieldsEmpty) {
                    ViewUtils.showToast(R.string.advanced_search_fill_a_field, viewModel.view, 0)
                } else {
                    val searchCacheRepository =
                        viewModel.interactor.searchRepository as SearchDataSource
                    // The query is cached under a fixed key before the results screen starts. The
                    // query object is also passed to startActivity, wrapped in ExtrasLambda.
                    searchCacheRepository.searchCache.let {
                        it.put(
                            "advanced_song_search_query",
                            it.gson.toJson(query)
                        )
                    }
                    ViewUtils.startActivity(
                        viewModel.router,
                        AdvancedSearchResultsActivity::class,
                        false,
                        ExtrasLambda(query, 14)
                    )
                }
            }
            1 -> {
                val searchCacheRepository = activity.presenter.interactor.searchRepository as SearchDataSource
                // Removing the key that mode 0 writes drops the last submitted query.
                searchCacheRepository.searchCache.remove("advanced_song_search_query")

                activity.binding.scrollView.smoothScrollTo(0, 250)

                activity.binding.etSong.text?.clear()
                activity.binding.etArtist.text?.clear()
                activity.binding.etThematic.text?.clear()

                ViewUtils.hideKeyboard(activity.binding.etSong)
                ViewUtils.hideKeyboard(activity.binding.etArtist)
                ViewUtils.hideKeyboard(activity.binding.etThematic)

                // The restored texts are exactly the ones mode 0 compares against, so after a
                // reset mode 0 reads no genres and no album release.
                activity.binding.tvGenres.setText(R.string.genres_placeholder)
                activity.binding.genresIcon.alpha = 1f
                activity.binding.tvAlbumRelease.setText(R.string.album_release_label)

                activity.binding.switchCompilation.isChecked = false

                val minAdapter = activity.binding.rvBpmFrom.adapter as NumberRangeAdapter
                val maxAdapter = activity.binding.rvBpmTo.adapter as NumberRangeAdapter
                // Each adapter's old index is read before it is set to -1, so that row is redrawn
                // as unselected. The cross bounds are then lifted with Int.MAX_VALUE and -1, as in
                // BpmRangeClickHandler.
                val ogMinPos = minAdapter.selectedIndex
                minAdapter.selectedIndex = -1

                if (ogMinPos != -1)
                    minAdapter.notifyItemChanged(ogMinPos)

                minAdapter.setMaxPosition(Int.MAX_VALUE)

                val ogMaxPos = maxAdapter.selectedIndex
                maxAdapter.selectedIndex = -1

                if (ogMaxPos != -1)
                    maxAdapter.notifyItemChanged(ogMaxPos)

                maxAdapter.setMinPosition(-1)
            }
            2 -> {
                val viewModel = activity.presenter
                // A non-null genresSource means loading has already started, so later calls do
                // nothing. The source is stored before subscribing, and the returned disposable is
                // kept on the presenter.
                if (viewModel.genresSource == null) {
                    val interactor = viewModel.interactor
                    val type = TagType.PRIVATE_GENRE
                    val tags = interactor.tagRepository.getTagsOfType(type)
                        .map(TagLambdas.transformer)
                    val mapper = GenreMapLambda(viewModel, 29)
                    val source = ViewUtils.applySchedulers(MapStream(tags, mapper, 1))
                    viewModel.genresSource = source
                    viewModel.genresDisposable = ViewUtils.subscribe(
                        source,
                        GenresCallback(viewModel, 0),
                        GenresCallback(viewModel, 1)
                    )
                }
            }
            else -> ViewUtils.alert(activity, BpmRangeClickHandler(activity, 2))
        }
    }
}
