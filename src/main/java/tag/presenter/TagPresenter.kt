/*
 * Drives a tag page. It reads a tag or a tag name from the launch bundle, builds one paged request
 * per shelf enabled in the config, plus an optional cached page block, and subscribes each with a
 * pair of TagCallback objects bound to this presenter. Each request is kept as a Single in a field
 * and its subscription in a paired field. onResume subscribes every source still set, and onPause
 * disposes all the subscriptions. A non-null source also makes its section loader skip building
 * another request. Clicks on shelf items and on view-all headers navigate through the router
 * activity.
 */
package tag.presenter

import app.util.ContentTierFilter
import io.reactivex.disposables.Disposable
import android.os.Build
import android.os.Bundle
import app.galsalin.AppConfig
import app.content.layout.ImageStyle
import app.helpers.applySchedulers
import app.helpers.fadeIn
import app.helpers.fadeOut
import app.helpers.alert as performAction
import app.helpers.subscribeBy
import app.intent.TagProductActions
import app.lifecycle.Presenter
import app.sync2.ProductHistoryMapper
import app.sync2.TagPageHolder
import com.galraro.data.tag.model.Tag
import com.galraro.data.track.model.request.TrackRequestType
import com.galraro.data.user.UserRepository
import com.galraro.presentation.tag.view.TagActivity
import ad.h_2
import ad.l_2
import app.helpers.putExtras
import app.helpers.startActivity
import com.galraro.data.product.model.Product
import com.galraro.data.productlist.model.ProductListType
import com.galraro.presentation.productlist.view.ProductListActivity

class TagPresenter(val facade: TagPageHolder, val config: AppConfig) : Presenter {
    /**
     * Set from the bundle in onCreate. Every section loader dereferences it with !!, so the
     * loaders may only run after it is set.
     */
    var tag: Tag? = null
    /**
     * Replaced in onCreate by the bundle's display type, with LANDSCAPE passed to fromValue as the
     * fallback.
     */
    var displayType = ImageStyle.LANDSCAPE
    var displayTitle = true
    var includeAdditionalContent = false
    /**
     * Item lists, one per section; loadSections empties all six and refreshFifthSection empties
     * the fifth.
     */
    val firstSectionItems = ArrayList<Any>()
    val secondSectionItems = ArrayList<Any>()
    val thirdSectionItems = ArrayList<Any>()
    val fourthSectionItems = ArrayList<Any>()
    val fifthSectionItems = ArrayList<Any>()
    val sixthSectionItems = ArrayList<Any>()
    /**
     * Offsets for each section's next request: they start at 1 and a next-page load adds 10, the
     * page size, so successive requests use 1, 11, 21.
     */
    var firstSectionPage = 1
    var secondSectionPage = 1
    var thirdSectionPage = 1
    var fourthSectionPage = 1
    var fifthSectionPage = 1
    var sixthSectionPage = 1
    /**
     * Both are lateinit, so any use before they are assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var view: TagActivity
    lateinit var router: TagActivity
    var attachedView: TagActivity? = null
    /**
     * Each Single field holds a request that is built but may not be subscribed yet; its paired
     * Disposable is what onPause disposes.
     */
    var tagSource: io.reactivex.Single<*>? = null
    var tagSubscription: Disposable? = null
    var featuredSource: io.reactivex.Single<*>? = null
    var featuredSubscription: Disposable? = null
    var recentSource: io.reactivex.Single<*>? = null
    var recentSubscription: Disposable? = null
    var popularSource: io.reactivex.Single<*>? = null
    var popularSubscription: Disposable? = null
    var newestSource: io.reactivex.Single<*>? = null
    var newestSubscription: Disposable? = null
    var topRatedSource: io.reactivex.Single<*>? = null
    var topRatedSubscription: Disposable? = null
    var trendingSource: io.reactivex.Single<*>? = null
    var trendingSubscription: Disposable? = null
    var tagCacheSource: io.reactivex.Single<*>? = null
    var tagCacheSubscription: Disposable? = null

    /**
     * The loader fades out only once every section source and the cache source are null; tagSource
     * is not checked, so a pending tag lookup alone does not hold the loader on screen.
     */
    fun updateEmptyState() {
        if(featuredSource == null && popularSource == null && newestSource == null && recentSource == null && topRatedSource == null && trendingSource == null && tagCacheSource == null) {
            view.binding.loadingIndicator.fadeOut(null)
            view.binding.contentContainer.fadeIn(null)
        }
    }

    /**
     * Does nothing when the bundle is null. Requests built here are not subscribed, because
     * onResume subscribes every non-null source.
     */
    override fun onCreate(bundle: Bundle?) {
        if(bundle != null) {
            // Android 14 (API 34) and newer use the typed getParcelable overload; older versions
            // use the untyped one.
            tag = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) bundle.getParcelable("tag", Tag::class.java) else bundle.getParcelable<Tag>("tag")
            val tagName = bundle.getString("tag_name")
            displayType = ImageStyle.fromValue(bundle.getString("tag_display_type"), ImageStyle.LANDSCAPE)
            displayTitle = bundle.getBoolean("display_title", true)
            includeAdditionalContent = bundle.getBoolean("include_additional_tag_content", false)
            // A tag passed in the bundle is bound to the views right away
            if(tag != null) {
                view.showTagHeader(tag!!, displayType, displayTitle)
                loadSections(false)
            } else if(tagName != null && !tagName.isBlank()) {
                // The tag lookup is only built here; onResume subscribes it.
                tagSource = facade.tagSource.fetchTag(tagName).applySchedulers()
            } else {
                // No tag arrived and the name is missing, empty or whitespace only, so the view
                // gets TagProductActions with code 16 instead of any loading.
                view.performAction(TagProductActions(view, 16))
            }
        }
    }

    /**
     * Resets all six item lists and page counters to 1, then each section either has its view
     * cleared, when its config flag is off, or has its loader called. With subscribe false, as
     * from onCreate, the loaders only build sources for onResume; with true they subscribe at
     * once.
     */
    fun loadSections(subscribe: Boolean) {
        firstSectionItems.clear()
        secondSectionItems.clear()
        thirdSectionItems.clear()
        fourthSectionItems.clear()
        fifthSectionItems.clear()
        sixthSectionItems.clear()
        firstSectionPage = 1
        secondSectionPage = 1
        thirdSectionPage = 1
        fourthSectionPage = 1
        fifthSectionPage = 1
        sixthSectionPage = 1
        // Flags map to loaders as editorsPicks to first, newReleases to second, featured to third,
        // recommended to fifth, popular to fourth and topCharts to sixth.
        if (!config.editorsPicksEnabled) view.clearEditorsPicksSection() else loadFirstSection(subscribe, false)
        if (!config.newReleasesEnabled) view.clearNewReleasesSection() else loadSecondSection(subscribe, false)
        if (!config.featuredEnabled) view.clearFeaturedSection() else loadThirdSection(subscribe, false)
        if (!config.recommendedEnabled) view.clearRecommendedSection() else loadFifthSection(subscribe, false)
        if (!config.popularEnabled) view.clearPopularSection() else loadFourthSection(subscribe, false)
        if (!config.topChartsEnabled) view.clearTopChartsSection() else loadSixthSection(subscribe, false)
        // The extra block is hidden when it was not requested. When it was, a cache request is
        // built only if none exists yet.
        if (!includeAdditionalContent) {
            view.binding.additionalContent.fadeOut(null)
        } else if (tagCacheSource == null) {
            // The page key is "tag_" plus the tag name, so a tag named jazz gives "tag_jazz"; the
            // result is mapped through ProductHistoryMapper.contentEmbedded.
            tagCacheSource = facade.pageSource.fetchPageByKey("tag_${tag!!.name}").map<Any>(ProductHistoryMapper.contentEmbedded).applySchedulers()
            if (subscribe) {
                tagCacheSubscription = tagCacheSource!!.subscribeBy(TagCallback(this, 14), TagCallback(this, 15))
            }
        }
    }

    /**
     * Builds the album request unless featuredSource already exists. With next true the offset
     * moves forward by 10 before the call, for example from 1 to 11.
     */
    fun loadFirstSection(subscribe: Boolean, next: Boolean) {
        if (featuredSource == null) {
            if (next) {
                firstSectionPage += 10
            }
            val name = tag!!.name
            // The page is copied so the TagSectionUpdater gets this request's page; only a page-1
            // request resets the section's views.
            val page = firstSectionPage
            val source = facade.tagSource.fetchTagAlbums(page, 10, name)
            // The cast throws ClassCastException if the gateway is not a UserRepository; a null
            // current user passes a null tier to the filter.
            val source2 = (facade.gateway as UserRepository).currentUser
            val filtered = source.map(ContentTierFilter(0, source2?.contentTier))
            // Index 5 is not one of TagSectionUpdater's named cases, so it drives the featured
            // views.
            featuredSource = h_2(filtered, TagSectionUpdater(page, this, 5), 1).applySchedulers()
            if (subscribe) {
                featuredSubscription = featuredSource!!.subscribeBy(TagCallback(this, 8), TagCallback(this, 9))
            }
        }
    }

    /**
     * Follows the same pattern, fetching tag playlists into popularSource; updater index 1 drives
     * the popular views.
     */
    fun loadSecondSection(subscribe: Boolean, next: Boolean) {
        if (popularSource == null) {
            if (next) {
                secondSectionPage += 10
            }
            val name = tag!!.name
            val page = secondSectionPage
            popularSource = h_2(facade.tagSource.fetchTagPlaylists(page, 10, name), TagSectionUpdater(page, this, 1), 1).applySchedulers()
            if (subscribe) {
                popularSubscription = popularSource!!.subscribeBy(TagCallback(this, 12), TagCallback(this, 13))
            }
        }
    }

    /**
     * Fetches tags for the tag into newestSource, with null as the last argument; updater index 0
     * drives the newest views.
     */
    fun loadThirdSection(subscribe: Boolean, next: Boolean) {
        if (newestSource == null) {
            if (next) {
                thirdSectionPage += 10
            }
            val name = tag!!.name
            val page = thirdSectionPage
            newestSource = h_2(facade.tagSource.fetchTagsForTag(page, 10, name, null), TagSectionUpdater(page, this, 0), 1).applySchedulers()
            if (subscribe) {
                newestSubscription = newestSource!!.subscribeBy(TagCallback(this, 10), TagCallback(this, 11))
            }
        }
    }

    /**
     * Fetches related tags into topRatedSource; updater index 4 drives the top-rated views.
     */
    fun loadFourthSection(subscribe: Boolean, next: Boolean) {
        if (topRatedSource == null) {
            if (next) {
                fourthSectionPage += 10
            }
            val name = tag!!.name
            val page = fourthSectionPage
            topRatedSource = h_2(facade.tagSource.fetchRelatedTags(page, 10, name), TagSectionUpdater(page, this, 4), 1).applySchedulers()
            if (subscribe) {
                topRatedSubscription = topRatedSource!!.subscribeBy(TagCallback(this, 1), TagCallback(this, 2))
            }
        }
    }

    /**
     * Fetches tracks of every request type, with the name as the first argument, and filters them
     * by the current user's content tier like the first section; updater index 3 drives the recent
     * views.
     */
    fun loadFifthSection(subscribe: Boolean, next: Boolean) {
        if (recentSource == null) {
            if (next) {
                fifthSectionPage += 10
            }
            val name = tag!!.name
            val page = fifthSectionPage
            val source = facade.tagSource.fetchTagTracks(name, page, 10, TrackRequestType.ALL)
            val source2 = (facade.gateway as UserRepository).currentUser
            val filtered = source.map(ContentTierFilter(0, source2?.contentTier))
            recentSource = h_2(filtered, TagSectionUpdater(page, this, 3), 1).applySchedulers()
            if (subscribe) {
                recentSubscription = recentSource!!.subscribeBy(TagCallback(this, 3), TagCallback(this, 4))
            }
        }
    }

    /** Loads every section again from page 1, subscribing at once (the page is already running). */
    fun reload() = loadSections(true)

    /**
     * The running request is disposed and recentSource is nulled first, because loadFifthSection
     * skips while a source exists. The section then restarts at page 1 with an empty list and
     * subscribes at once.
     */
    fun refreshFifthSection() {
        recentSubscription?.let { it.dispose() }
        recentSource = null
        fifthSectionPage = 1
        fifthSectionItems.clear()
        loadFifthSection(true, false)
    }

    /**
     * Fetches tag results into trendingSource; updater index 2 drives the trending views.
     */
    fun loadSixthSection(subscribe: Boolean, next: Boolean) {
        if (trendingSource == null) {
            if (next) {
                sixthSectionPage += 10
            }
            val name = tag!!.name
            val page = sixthSectionPage
            trendingSource = h_2(facade.tagSource.fetchTagResults(page, 10, name), TagSectionUpdater(page, this, 2), 1).applySchedulers()
            if (subscribe) {
                trendingSubscription = trendingSource!!.subscribeBy(TagCallback(this, 0), TagCallback(this, 7))
            }
        }
    }

    /**
     * Safe calls skip sources that are null. Each subscription field is overwritten with the new
     * subscription.
     */
    override fun onResume() {
        tagSubscription = tagSource?.subscribeBy(TagCallback(this, 5), TagCallback(this, 6))
        newestSubscription = newestSource?.subscribeBy(TagCallback(this, 10), TagCallback(this, 11))
        popularSubscription = popularSource?.subscribeBy(TagCallback(this, 12), TagCallback(this, 13))
        recentSubscription = recentSource?.subscribeBy(TagCallback(this, 3), TagCallback(this, 4))
        featuredSubscription = featuredSource?.subscribeBy(TagCallback(this, 8), TagCallback(this, 9))
        topRatedSubscription = topRatedSource?.subscribeBy(TagCallback(this, 1), TagCallback(this, 2))
        trendingSubscription = trendingSource?.subscribeBy(TagCallback(this, 0), TagCallback(this, 7))
        tagCacheSubscription = tagCacheSource?.subscribeBy(TagCallback(this, 14), TagCallback(this, 15))
    }

    /**
     * Only the subscriptions are disposed and the sources stay set, so the next onResume
     * subscribes them again.
     */
    override fun onPause() {
        tagSubscription?.let { it.dispose() }
        newestSubscription?.let { it.dispose() }
        popularSubscription?.let { it.dispose() }
        recentSubscription?.let { it.dispose() }
        featuredSubscription?.let { it.dispose() }
        topRatedSubscription?.let { it.dispose() }
        trendingSubscription?.let { it.dispose() }
        tagCacheSubscription?.let { it.dispose() }
    }

    override fun onStart() {}

    // A shelf item opens its product's screen, as the shelves' item factories do.
    fun onStationClicked(product: Product) = TagProductActions(router, 2).invoke(product)
    fun onAlbumClicked(product: Product) = TagProductActions(router, 4).invoke(product)
    fun onPodcastClicked(product: Product) = TagProductActions(router, 6).invoke(product)
    fun onPlaylistClicked(product: Product) = TagProductActions(router, 8).invoke(product)
    fun onArtistClicked(product: Product) = TagProductActions(router, 10).invoke(product)
    fun onAudiobookClicked(product: Product) = TagProductActions(router, 12).invoke(product)

    // "View all" opens the product list of the tag's products of one kind.
    fun onViewAllStationsClicked() = openTaggedList(ProductListType.TAGGED_STATIONS)
    fun onViewAllArtistsClicked() = openTaggedList(ProductListType.TAGGED_ARTISTS)
    fun onViewAllAlbumsClicked() = openTaggedList(ProductListType.TAGGED_ALBUMS)
    fun onViewAllPlaylistsClicked() = openTaggedList(ProductListType.TAGGED_PLAYLISTS)
    fun onViewAllPodcastsClicked() = openTaggedList(ProductListType.TAGGED_PODCASTS)
    fun onViewAllAudiobooksClicked() = openTaggedList(ProductListType.TAGGED_AUDIOBOOKS)

    /**
     * Does nothing when no tag is set. Otherwise it starts ProductListActivity with the list
     * type's enum name, the tag name and the title from getProductTitle as extras.
     */
    private fun openTaggedList(type: ProductListType) {
        val tag = tag ?: return
        router.startActivity(ProductListActivity::class) {
            putExtras("product_list_type" to type.name, "product_list_tag" to tag.name,
                "activity_name" to tag.getProductTitle(router))
        }
    }
}
