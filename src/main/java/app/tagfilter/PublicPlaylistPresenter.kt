/*
 * Drives a screen that lists public playlists filtered by country tags, fetched ten at a time.
 * onCreate marks each filter type as unloaded and builds its tag request. onResume subscribes
 * those requests through PlaylistTagCallback and any pending page request through
 * PlaylistPageCallback, and onPause disposes them. Each tag result triggers reloadIfTagsLoaded,
 * which builds a page request only once every filter type holds a list. Pages pile up in items,
 * and request is non-null only while a page is in flight.
 */
package app.tagfilter

import io.reactivex.disposables.Disposable

import app.helpers.IntegerFunction
import app.helpers.ViewUtils
import app.bottomsheet.BottomSheetProductPicker
import app.intent.PlaylistAction
import app.lifecycle.Presenter
import app.sync2.UserTagHolder as TagHolder
import com.galraro.data.playlist.model.Playlist
import com.galraro.data.tag.model.Tag
import com.galraro.data.tag.model.TagType
import com.galraro.data.tag.model.UserTag
import com.galraro.data.user.UserRepository
import com.galraro.presentation.uniqueproductlist.view.PublicPlaylistActivity
import io.reactivex.ObservableSource
import io.reactivex.Observable
import app.functional.Disposables
import android.os.Bundle

class PublicPlaylistPresenter(
    private val facade: TagHolder
) : Presenter {
    // Views
    lateinit var view: PublicPlaylistActivity
    /** The screen, as the list's callbacks open a playlist from it. */
    val router: PublicPlaylistActivity get() = view
    var detailView: PublicPlaylistActivity? = null

    // Requests
    @JvmField
    var request: ObservableSource<*>? = null
    @JvmField
    var subscription: Disposable? = null
    /**
     * A tag callback sets its entry to null once it is done, so a later onResume does not fetch
     * that type again.
     */
    val tagSources = LinkedHashMap<TagType, Observable<*>?>()
    val tagSubscriptions = LinkedHashMap<TagType, Disposable?>()
    val items = arrayListOf<Playlist>()

    // Data

    @JvmField
    var offset = 1
    /**
     * Null marks a type whose tags have not arrived. A failed fetch stores an empty list instead,
     * so it never holds the list back.
     */
    val tagResults = LinkedHashMap<TagType, List<Tag>?>()
    val selectedTags = arrayListOf<Tag>()

    override fun onCreate(savedInstanceState: Bundle?) {
        view.showLoading()

        for (type in filterTypes) {
            tagResults[type] = null
        }

        filterTypes.forEach { key ->
            tagSources[key] =
                    ViewUtils.applySchedulers(facade.tagRepository.getTagsOfType(key).toObservable())
        }
    }

	fun createPlaylistRequest(): ObservableSource<*> {
        // Tags within a type are joined by ',' and type groups by ':', with no leading ':'. For
        // example, selected COUNTRY tags with sub-type ids 3 and 7 give "3,7", and no selection
        // gives "".
        var tags = ""

        if (!selectedTags.isEmpty()){
            urlTagTypes.forEach { type ->
                val tmp = selectedTags.filter { it.tagType == type }.joinToString(",") { it.tagSubTypeId.toString() }
                if (tmp.length > 0) {
                    tags += if (!tags.isBlank()) ":$tmp" else tmp
                }
            }
        }
        val tagTypes = urlTagTypes.joinToString(",") { it.value.toString() }
        val apiController = facade.tagRepository.fetchUserTagResults(offset, tags, tagTypes, UserTag.DJ.value)

        // tier is null when there is no current user; it is passed to the map step along with the
        // fetched page.
        val user = (facade.userRepository as UserRepository).currentUser
        val tier = user?.contentTier

        return ViewUtils.applySchedulers(apiController.map(IntegerFunction(0, tier)).toObservable())
    }

    /**
     * Returns null when no page request is pending. The kind-0 callback gets the page's list and
     * the kind-1 callback the error.
     */
    fun subscribeToRequest(): Disposable? {
        return request?.let {
            ViewUtils.subscribe(
                it,
                PlaylistPageCallback(this, 0),
                PlaylistPageCallback(this, 1)
            )
        }
    }

    fun showPlaylistOptions(playlist: Playlist) {
        view.let {
            BottomSheetProductPicker(it, PlaylistAction(playlist, 8)).show()
        }
    }

    override fun onDestroy() {

    }

    /** Opens the tapped playlist's page. */
    fun onPlaylistClicked(playlist: Playlist) {
        ViewUtils.startActivity(view, com.galraro.presentation.playlist.view.PlaylistActivity::class, false) {
            putExtra("playlist_id", playlist.id)
        }
    }

    /** Opens the playlist's page, which starts playing it at once. */
    fun onPlayClicked(playlist: Playlist) {
        ViewUtils.startActivity(view, com.galraro.presentation.playlist.view.PlaylistActivity::class, false) {
            putExtra("playlist_id", playlist.id)
            putExtra("auto_play", true)
        }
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

    // Requests playlists once every tag type has a result
    fun reloadIfTagsLoaded() {
        // all() is true on an empty map, so before onCreate fills tagResults this would request a
        // page at once.
        val allLoaded = tagResults.all { it.value != null }
        if (allLoaded) {
            subscription?.dispose()
            request = createPlaylistRequest()
            // A previous subscription is disposed before being replaced.
            subscription = subscribeToRequest()
        }
    }

    /**
     * tagSources and request are kept, so onResume can subscribe to whatever was still pending.
     */
    override fun onPause() {
        for (type in filterTypes) {
            tagSubscriptions[type]?.dispose()
        }
        subscription?.let { it.dispose() }
    }

    companion object {
        private val filterTypes = listOf(TagType.COUNTRY)
        val urlTagTypes = listOf(TagType.COUNTRY)
    }

    override fun onResume() {

        filterTypes.forEach { key ->
            tagSubscriptions[key] = tagSources[key]?.let {
                ViewUtils.subscribe(
                    it,
                    PlaylistTagCallback(this, key, 0),
                    PlaylistTagCallback(this, key, 1)
                )
            }
        }

        // Re-attaches to a page request that was in flight at pause. After a finished page,
        // request is null and this stores null.
        subscription = subscribeToRequest()
    }
}
