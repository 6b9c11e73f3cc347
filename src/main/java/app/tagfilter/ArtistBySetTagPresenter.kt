package app.tagfilter

import io.reactivex.disposables.Disposable

import app.helpers.ViewUtils
import app.lifecycle.Presenter
import app.sync2.TagHolder2
import com.google.gson.Gson
import com.galraro.data.tag.model.Tag
import com.galraro.data.tag.model.TagType
import com.galraro.presentation.uniqueproductlist.view.ArtistBySetTagActivity
import io.reactivex.ObservableSource
import io.reactivex.Observable
import app.functional.Disposables
import android.os.Bundle

/**
 * Loads deceased, country and genre tags first, then requests artists filtered by them.
 */
class ArtistBySetTagPresenter(
    private val facade: TagHolder2, gson: Gson
) : Presenter {
    private val gson: Gson = gson

    // Views
    lateinit var view: ArtistBySetTagActivity
    var detailView: ArtistBySetTagActivity? = null

    // Requests
    @JvmField
    var request: ObservableSource<*>? = null
    @JvmField
    var subscription: Disposable? = null
    val tagSources = LinkedHashMap<TagType, Observable<*>?>()
    val tagSubscriptions = LinkedHashMap<TagType, Disposable?>()

    // Data


    val tagResults = LinkedHashMap<TagType, List<Tag>?>()
    val selectedTags = arrayListOf<Tag>()
    val items = arrayListOf<Any>()
    @JvmField
    var offset = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        view.showLoading()

        // A null result means the type is still loading, and reloadIfTagsLoaded waits until no
        // entry is null.
        for (type in filterTypes) {
            tagResults[type] = null
        }

        filterTypes.forEach { key ->
            tagSources[key] =
                    ViewUtils.applySchedulers(facade.tagSource.getTagsOfType(key).toObservable())
        }
    }

    fun requestArtists(offset: Int, tags: String, tagType: String): ObservableSource<*> {
            return ViewUtils.applySchedulers(facade.tagSource.searchTags(offset, tags, tagType).toObservable())
    }

    fun subscribeToRequest(): Disposable? {
        return request?.let {
            ViewUtils.subscribe(
                it,
                ArtistPageCallback(this, 0),
                ArtistPageCallback(this, 1)
            )
        }
    }

    // Deceased tags first, then the selected tags of each URL tag type, groups split by ':'
    fun buildTagsString(): String {
        // With no deceased result the string starts empty and can begin with ':'.
        var tags: String = tagResults[TagType.DECEASED]?.joinToString(",") { it.tagSubTypeId.toString() } ?: ""

        urlTagTypes.forEach { type ->
            val tmp = selectedTags.filter { it.tagType == type }.joinToString(",") { it.tagSubTypeId.toString() }
            if (tmp.length > 0) {
                tags += ":$tmp"
            }
        }

        return tags
    }

    override fun onDestroy() {

    }

    /** Opens the tapped artist's page (the detailed layout when the config asks for it). */
    fun onArtistClicked(artist: com.galraro.data.artist.model.response.ArtistProfile) {
        val clazz = if (view.config.useHeaderArtist) com.galraro.presentation.artist.view.HPArtistActivity::class
        else com.galraro.presentation.artist.view.ArtistActivity::class
        ViewUtils.startActivity(view, clazz, false) { putExtra("artist_id", artist.identity.id) }
    }

    /** The next page, once the current request is done. */
    fun onLoadMore() {
        if (request == null) {
            // offset (from 1) moves on by a page of ten, as the request sends it.
            offset += 10
            reloadIfTagsLoaded()
        }
    }

    /** Asks for the current page again after a failure. */
    fun onRetry() = reloadIfTagsLoaded()

    /** A new filter selection starts the list again from its first page. */
    fun onTagsSelected(tags: List<Tag>) {
        selectedTags.clear()
        selectedTags.addAll(tags)
        items.clear()
        offset = 1
        view.showLoading()
        reloadIfTagsLoaded()
    }

    // Requests artists once every tag type has a result
    fun reloadIfTagsLoaded() {
        // all() is true on an empty map, so called before onCreate fills tagResults it would
        // request at once.
        val allLoaded = tagResults.all { it.value != null }
        if (allLoaded) {
            val tags = buildTagsString()
            val tagTypes = tagTypesParam()
            request = requestArtists(offset, tags, tagTypes)
            // The previous subscription is disposed before it is replaced.
            subscription?.dispose()
            subscription = subscribeToRequest()
        }
    }

    override fun onPause() {
        filterTypes.forEach { key ->
            tagSubscriptions[key]?.dispose()
        }
        // Tag subscriptions are disposed but sources are kept, so onResume resubscribes to any tag
        // type not yet loaded.
        subscription?.let { it.dispose() }
    }

    companion object {
        private val filterTypes = listOf(TagType.DECEASED, TagType.COUNTRY, TagType.GENRE)
        val urlTagTypes = listOf(TagType.COUNTRY, TagType.GENRE)

        /**
         * Gives the type values of country and genre in that order, matching the group order in
         * buildTagsString.
         */
        @JvmStatic
        fun tagTypesParam() = urlTagTypes.joinToString(",") { it.value.toString() }
    }

    override fun onResume() {
        filterTypes.forEach { key ->
            tagSubscriptions[key] = tagSources[key]?.let {
                ViewUtils.subscribe(
                    it,
                    ArtistTagCallback(this, key, 0),
                    ArtistTagCallback(this, key, 1)
                )
            }
        }

        // Resubscribes to a request still pending from before the pause; it is null once finished.
        subscription = subscribeToRequest()
    }
}
