/*
 * Serves tag lists from two Retrofit services, plus an encrypted preferences cache. Most list
 * methods request a page with skip and take, unwrap it to its results and hand that to ad.j with a
 * fetcher built on this repository. getTagsOfType alone caches. It returns the stored list for a
 * type, or pages through the service, joins the results and stores the full list once the
 * outermost call succeeds.
 */
package com.galraro.data.tag

import retrofit2.Retrofit
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import g8.AnalyticsContext
import android.content.Context
import com.google.gson.Gson
import com.galraro.data.tag.model.Tag
import com.galraro.data.tag.model.TagType
import com.galraro.data.track.model.request.TrackRequestType
import com.galraro.data.util.PagedResults
import app.secureprefs.EncryptedPreferences

class TagRepository(
    context: Context,
    retrofit: Retrofit,
    industryRetrofit: Retrofit,
    val scheduler: AnalyticsContext
) {

    /**
     * The preferences file is named after the package plus _tags. getTagsOfType keeps one entry
     * per tag type, keyed by its value and holding the tag list as JSON.
     */
    val preferences = EncryptedPreferences(context, "${context.packageName}_tags")
    val tagApi: TagApi = retrofit.create(TagApi::class.java)
    val industryTagApi: TagExtrasApi = industryRetrofit.create(TagExtrasApi::class.java)

    fun fetchTag(name: String) = tagApi.getTagByName(name)

    fun fetchTagsByNames(names: String) = tagApi.getTagsByNames(names)

    fun fetchTagsByType(
        skip: Int,
        take: Int,
        tagsString: String,
        tagTypeString: String
    ) = ad.j(
        tagApi.getAlbumsByGroups(tagsString, tagTypeString, skip, take)
            .map { page -> page.results },
        AlbumPlaylistFetcher(this, 0),
        0
    )

    /**
     * Unlike the paged fetchers, the page size is fixed at 10 and the unwrapped results are
     * returned directly.
     */
    fun searchTags(skip: Int, tagsString: String, tagType: String?) =
        tagApi.getArtistProfilesByGroups(tagsString, tagType, skip, 10)
            .map { page -> page.results }


    fun fetchTagAlbums(skip: Int, take: Int, tag: String) = ad.j(
        tagApi.getStationsByTag(tag, skip, take)
            .map { page -> page.results },
        ArtistStationFetcher(this, 1),
        0
    )

    fun fetchTagPlaylists(
        skip: Int,
        take: Int,
        tag: String
    ) = ad.j(
        tagApi.getArtistsByTag(tag, skip, take)
            .map { page -> page.results },
        ArtistStationFetcher(this, 0),
        0
    )

    fun fetchTagTracks(
        tag: String,
        skip: Int,
        take: Int,
        type: TrackRequestType
    ) = ad.j(
        tagApi.getPlaylistsByTag(tag, skip, take, type.value)
            .map { page -> page.results },
        AudiobookPlaylistFetcher(this, 1),
        0
    )

    fun fetchUserTagResults(
        skip: Int,
        tag: String?,
        tagType: String?,
        userTag: String
    ) = ad.j(
        tagApi.getVerifiedPlaylists(tag, tagType, userTag, skip, 10)
            .map { page -> page.results },
        AlbumPlaylistFetcher(this, 1),
        0
    )

    fun fetchRelatedTags(
        skip: Int,
        take: Int,
        tag: String
    ) = ad.j(
        tagApi.getPodcastsByTag(tag, skip, take)
            .map { page -> page.results },
        AlbumPodcastFetcher(this, 1),
        0
    )

    fun fetchTagResults(
        skip: Int,
        take: Int,
        tag: String
    ) = ad.j(
        tagApi.getAudiobooksByTag(tag, skip, take)
            .map { page -> page.results },
        AudiobookPlaylistFetcher(this, 0),
        0
    )

    /**
     * A null tagType takes the same path: orEmpty turns it into an empty string, which ifBlank
     * then replaces with null.
     */
    fun fetchTagsForTag(
        skip: Int,
        take: Int,
        tag: String,
        tagType: String?
    ) = ad.j(
        // A blank tag type is sent as no filter
        tagApi.getAlbumsByTag(tag, skip, take, tagType.orEmpty().ifBlank { null })
            .map { page -> page.results },
        AlbumPodcastFetcher(this, 0),
        0
    )

    /**
     * skip, take and loadedTags drive the recursion. Callers normally leave them at their
     * defaults, and each nested call carries the tags gathered so far.
     */
    fun getTagsOfType(
        tagType: TagType,
        forceReload: Boolean = false,
        skip: Int = 0,
        take: Int = 20,
        loadedTags: List<Tag> = emptyList()
    ): Single<List<Tag>> {
        // A null parse result counts as no cache and leads to a network load.
        val cached: List<Tag>? = Gson().fromJson(
            preferences.readString(tagType.value),
            object : TypeToken<List<Tag>>() {}.type
        )

        return if (forceReload || cached == null) {
            // Keeps requesting pages until one comes back short
            val allTags = ad.j(
                tagApi.getTagsByType(
                    tagType.value,
                    tagType.isPublic,
                    skip,
                    take
                ),
                { page: PagedResults<Tag> ->
                    val tags = loadedTags + page.results
                    // A page shorter than take ends the run. With take 20 and 47 tags, requests go
                    // out at skip 0, 20 and 40 and return 20, 20 and 7 tags. With exactly 40 tags,
                    // a third request at skip 40 returns none and ends it.
                    if (page.results.size < take) {
                        Single.just(tags)
                    } else {
                        // forceReload is passed on, so nested calls also bypass the cache when the
                        // outermost one did.
                        getTagsOfType(tagType, forceReload, skip + take, take, tags)
                    }
                },
                0
            )
            // Only the outermost call caches the complete list
            (allTags as Single<List<Tag>>).doOnSuccess { tags: List<Tag> ->
                if (loadedTags.isEmpty()) {
                    // The test is on loadedTags, not skip. A caller starting at a non-zero skip
                    // with an empty list therefore overwrites the stored entry with only the pages
                    // it fetched.
                    preferences.putEncrypted(tagType.value, Gson().toJson(tags))
                }
            }
        } else {
            // Served with no request even when the list is empty, since only a null parse result
            // counts as missing.
            Single.just(cached)
        }
    }

    fun fetchIndustryTags(
        skip: Int,
        take: Int
    ) = ad.j(
        industryTagApi.getTrendingPlaylistsByTagType("RHIndustry", skip, take)
            .map { page -> page.results },
        AlbumPlaylistFetcher(this, 1),
        0
    )

    /**
     * The industry response is mapped by PagedResultsMapper.profileVerifier rather than unwrapped
     * to its results.
     */
    fun fetchIndustryTagsByString(
        tagString: String
    ) = industryTagApi.getVerifiedUsersByTags(
        tagString
    ).map(PagedResultsMapper.profileVerifier)
}
