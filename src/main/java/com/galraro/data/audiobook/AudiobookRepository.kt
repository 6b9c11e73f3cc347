/*
 * Gathers audiobook data from two Retrofit services and a local cache: catalogApi serves catalogue
 * data, userApi serves the user's collection, and api and store hold cached audiobooks and media
 * files. Each method returns a reactive chain rather than a value. Paged responses pass through
 * AudiobookResultSelector to unwrap them, and favourite changes pass through the count handlers,
 * which broadcast a count update.
 */
package com.galraro.data.audiobook

import retrofit2.Retrofit
import ad.h_2
import ad.j
import io.reactivex.Single
import app.library.queries.RealmCache
import android.content.Context
import com.galraro.data.audiobook.model.AudiobookChapter
import com.galraro.data.download.model.SortOption
import app.helpers.AudiobookOperator
import app.wrapper.ArtistTrackMapper
import app.playlist.paging.PagedIdLoader
import app.library.queries.FixedListFunction
import app.storage2.MediaFileCache

class AudiobookRepository(
    val context: Context,
    userRetrofit: Retrofit,
    catalogRetrofit: Retrofit,
    val api: RealmCache,
    val store: MediaFileCache
) {
    val userApi: CollectionAudiobookApi = userRetrofit.create(CollectionAudiobookApi::class.java)
    val catalogApi: AudiobookApi = catalogRetrofit.create(AudiobookApi::class.java)

    fun observeAudiobook(audiobookId: Int) =
        catalogApi.getAudiobookAuthor(audiobookId)

    fun fetchAudiobooks(audiobookId: Int, page: Int) =
        catalogApi.getAudiobookAuthors(audiobookId, page).map(AudiobookResultSelector.OUTPUT_RESULTS)

    fun observeAudiobookState(audiobookId: Int) =
        catalogApi.getAudiobookChapter(audiobookId)

    /**
     * The id named audiobookId is sent as the author argument of getAuthorAudiobooks; results are
     * unwrapped with PAGED_RESULTS, combined with AudiobookAddCountHandler, and the outcome is
     * mapped through RESET_PROGRESS.
     */
    fun fetchAuthorAudiobooks(
        audiobookId: Int,
        page: Int,
        pageSize: Int
    ) = j(
        catalogApi.getAuthorAudiobooks(audiobookId, page, pageSize).map(AudiobookResultSelector.PAGED_RESULTS),
        AudiobookAddCountHandler(
            this
        ),
        0
    ).map(AudiobookOperator.RESET_PROGRESS)

    /**
     * Requests one sorted page, sending sortOption.value to the API. PagedIdLoader gets the
     * chapters already loaded along with the page, size and sort. The mode 1
     * AudiobookChapterRefresher can report whether all chapters have media files, and
     * FixedListFunction receives the same loadedChapters list cast to MutableList.
     */
    fun loadChapters(
        audiobookId: Int,
        page: Int,
        pageSize: Int,
        sortOption: SortOption,
        loadedChapters: List<AudiobookChapter>
    ) = j(
        h_2(
            j(
                catalogApi.getAudiobookChapters(
                    audiobookId,
                    page,
                    pageSize,
                    sortOption.value
                ),
                PagedIdLoader(loadedChapters, pageSize, this, audiobookId, page, sortOption, 1),
                0
            ),
            AudiobookChapterRefresher(
                this,
                audiobookId,
                1
            ),
            2
        ),
        FixedListFunction(4, loadedChapters as MutableList<Any?>),
        2
    )

    /**
     * Every chapter of the audiobook, oldest first: the first page of 50, with loadChapters asking
     * for the pages after it, as the podcast repository's getEpisodes loads a podcast's episodes
     * (the product sheet downloads an audiobook from this list).
     */
    fun audiobookChapters(audiobookId: Int) =
        loadChapters(audiobookId, 1, 50, SortOption.DATE_ASCENDING, ArrayList())

    /**
     * userId may be null; results come from the user's collection and pass through
     * ArtistTrackMapper with this repository, then through RESET_PROGRESS.
     */
    fun fetchAudiobooksById(
        audiobookId: Int,
        page: Int,
        userId: Int?
    ) = j(
        userApi.getCollectionAudiobooks(audiobookId, page, userId).map(AudiobookResultSelector.PAGED_RESULTS_LIST),
        ArtistTrackMapper(this, 14),
        0
    ).map(AudiobookOperator.RESET_PROGRESS)

    /**
     * Asks for a single page and keeps only the total from PagedResults, so counting needs just
     * one request.
     */
    fun getAudiobookCount() =
        userApi.getCollectionAudiobooks(1, 1, null as Int?)
            .map(AudiobookResultSelector.TOTAL_COUNT)

    /**
     * The API takes the query first, ahead of the id and the page; a null query is passed through
     * as is.
     */
    fun fetchAudiobooksSince(
        audiobookId: Int,
        page: Int,
        query: String?
    ) = catalogApi.getNewAudiobooks(query, audiobookId, page)
        .map(AudiobookResultSelector.SEARCH_RESULTS)
        .map(AudiobookOperator.RESET_PROGRESS)

    /**
     * Reads the stored audiobook unless forceRefresh is set; a refresh, or a missing audiobook,
     * loads it from the catalogue through AudiobookChapterRefresher mode 0.
     */
    fun fetchAudiobookById(audiobookId: Int, forceRefresh: Boolean = false) = j(
        j(Single.just(forceRefresh), AudiobookChapterRefresher(this, audiobookId, 1), 0),
        AudiobookChapterRefresher(this, audiobookId, 0),
        2
    )

    fun checkFavourited(id: Int) =
        userApi.getAudiobookContext(id).map(AudiobookResultSelector.IS_FAVOURITED)

    /**
     * Both calls change the collection on the server and attach a handler whose accept broadcasts
     * a count update: an add for favourite and a remove for unfavourite.
     */
    fun favourite(audiobookId: Int) =
        h_2(userApi.updateCollectionAudiobook(audiobookId), AudiobookAddCountHandler(this), 2)

    fun unfavourite(audiobookId: Int) =
        h_2(
            userApi.deleteCollectionAudiobook(audiobookId),
            AudiobookRemoveCountHandler(
                this
            ),
            2
        )
}
