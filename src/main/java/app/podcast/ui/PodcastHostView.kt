/*
 * Shows a podcast host's podcasts and episodes in two two-column grids, each with loading, error
 * and retry views, and serves as both view and router for a HostEpisodesPresenter. The constructor
 * inflates the layout and pulls the presenter, image manager and config from the application's
 * factory graph. It then wires the grids, retry buttons and see-all links, and registers the
 * presenter as a lifecycle component last. Retry handlers work on the presenter's state directly:
 * they clear a cached list, store the request and its disposable on the presenter, and pass
 * HostEpisodesCallback instances as the result handlers. showEpisodes and showPodcasts hide the
 * loader and error views and hand the items to the grid adapters.
 */
package app.podcast.ui

import app.galsalin.AppConfig
import app.binding.PodcastHostBinding
import app.helpers.onClick
import app.helpers.applySchedulers
import app.helpers.fadeOut
import app.helpers.startActivity
import app.helpers.fadeIn
import app.helpers.showIf
import app.helpers.subscribeBy
import app.image.ThumborImageManager
import app.intent.ProductIntentFactory
import app.library.adapter.ProductListGridAdapter
import app.podcast.presenter.HostEpisodesCallback
import app.podcast.presenter.HostEpisodesPresenter
import app.podcast.presenter.HostView
import app.ui.host.LifecycleDelegate
import app.ui.host.LifecycleFrameLayout
import app.ui2.GridSpacingDecoration
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.recyclerview.widget.GridLayoutManager
import com.galraro.R
import com.galraro.application.TunedApplication
import com.galraro.data.podcast.model.Episode
import com.galraro.data.podcast.model.Podcast
import com.galraro.data.podcast.model.PodcastHostInfo
import com.galraro.data.productlist.model.ProductListType
import com.galraro.presentation.productlist.view.ProductListActivity

class PodcastHostView : LifecycleFrameLayout, HostView {

    val binding : PodcastHostBinding
    lateinit var presenter : HostEpisodesPresenter
    lateinit var imageManager: ThumborImageManager
    lateinit var config: AppConfig

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attr: AttributeSet?) : super(context, attr) {

        // The layout is inflated with attachToRoot false and then added by hand, so root is the
        // layout's own top view and can be bound directly.
        val root = LayoutInflater.from(context).inflate(R.layout.view_podcast_about, this, false)
        addView(root)

        binding = PodcastHostBinding.bind(root)

        val graph = (context.applicationContext as TunedApplication).createFactory()
        // The cast throws if the provider yields some other presenter type.
        presenter = graph.podcastPresenterProvider0.get() as HostEpisodesPresenter

        val module = graph.appComponent
        imageManager = module.thumborImageManager
        config = module.appConfig

        // Both roles must be set before any click handler runs, because those handlers reach the
        // binding and the router through the presenter.
        presenter.view = this
        presenter.router = this

        // SETUP RECYCLERS
        with(binding.channelsList) {
            layoutManager = GridLayoutManager(context, 2)
            // Index 0 makes the adapter's setup callback route taps to the podcast handlers; index
            // 1 below does the same for episodes.
            adapter = ProductListGridAdapter(imageManager, config, 2, HostItemActions(this@PodcastHostView, 0))
            isNestedScrollingEnabled = false
            addItemDecoration(GridSpacingDecoration())
        }

        with(binding.episodesList) {
            layoutManager = GridLayoutManager(context, 2)
            adapter = ProductListGridAdapter(imageManager, config, 2, HostItemActions(this@PodcastHostView, 1))
            isNestedScrollingEnabled = false
            addItemDecoration(GridSpacingDecoration())
        }

        binding.retryEpisodes.onClick {
            val hostPresenter = presenter
            // RELOAD FIRST PAGE OF EPISODES UNLESS A REQUEST EXISTS
            if (hostPresenter.pageRequest == null) {
                val hostBinding = hostPresenter.view.binding
                hostBinding.loadEpisodes.fadeIn(null)
                hostBinding.episodesError.fadeOut(null)
                hostBinding.episodesList.fadeOut(null)
                hostPresenter.recentItems.clear()
                // host!! throws NullPointerException if the presenter has no host yet.
                val id = hostPresenter.host!!.id
                val pageSize = hostPresenter.pageSize
                // A retry always asks for page 1, using the presenter's page size.
                val request = hostPresenter.facade.repository.getHostEpisodes(id, 1, pageSize).applySchedulers()
                hostPresenter.pageRequest = request
                // Callback indices 0 and 1 become the two subscribeBy handlers; the podcast retry
                // below uses 2 and 3.
                hostPresenter.pageDisposable = request.subscribeBy(
                    HostEpisodesCallback(hostPresenter, 0), HostEpisodesCallback(hostPresenter, 1))
            }
        }

        binding.retryChannels.onClick {
            val hostPresenter = presenter
            // RELOAD FIRST PAGE OF PODCASTS UNLESS A REQUEST EXISTS
            if (hostPresenter.recentRequest == null) {
                val hostBinding = hostPresenter.view.binding
                hostBinding.loadChannels.fadeIn(null)
                hostBinding.channelsError.fadeOut(null)
                hostBinding.channelsList.fadeOut(null)
                hostPresenter.pageItems.clear()
                val id = hostPresenter.host!!.id
                val pageSize = hostPresenter.pageSize
                val request = hostPresenter.facade.repository.getHostPodcasts(id, 1, pageSize).applySchedulers()
                hostPresenter.recentRequest = request
                hostPresenter.recentDisposable = request.subscribeBy(
                    HostEpisodesCallback(hostPresenter, 2), HostEpisodesCallback(hostPresenter, 3))
            }
        }

        binding.podcastsSeeAll.onClick {
            val hostPresenter = presenter
            // The router is this view, set in the constructor, so this ends in showHostProducts
            // below.
            hostPresenter.router.showHostProducts(ProductListType.HOST_PODCAST, hostPresenter.host!!)
        }

        binding.episodesSeeAll.onClick {
            val hostPresenter = presenter
            hostPresenter.router.showHostProducts(ProductListType.HOST_EPISODE, hostPresenter.host!!)
        }

        // The text labels appear only when showSeeAllText is on, with a SeeAllLabelStyler passed
        // alongside; otherwise seeAllIcon is shown instead.
        binding.tvSeeAllPodcasts.showIf(config.showSeeAllText, SeeAllLabelStyler(this, 0))
        binding.seeAllIcon.showIf(!config.showSeeAllText)
        binding.tvSeeAllEpisodes.showIf(config.showSeeAllText, SeeAllLabelStyler(this, 1))
        binding.seeAllIcon.showIf(!config.showSeeAllText)

        // This runs last, so the presenter joins the lifecycle only after its view, router and
        // handlers are in place.
        lifecycleComponents.add(LifecycleDelegate(presenter))
    }

    /**
     * Picks a title from the list type and opens ProductListActivity. For example, HOST_PODCAST
     * uses R.string.title_all_channels. Any other type throws IllegalArgumentException before an
     * activity starts.
     */
    fun showHostProducts(type: ProductListType, podcastHostInfo: PodcastHostInfo) {
        val title = when (type) {
            ProductListType.HOST_EPISODE -> context.getString(R.string.title_all_episodes)
            ProductListType.HOST_PODCAST -> context.getString(R.string.title_all_channels)
            else -> throw IllegalArgumentException("host product type not supported")
        }
        context.startActivity(ProductListActivity::class, ProductIntentFactory(4, type, podcastHostInfo, title!!))
    }

    /**
     * Fades out the loader and error views and fades in the list, then replaces the adapter's
     * items with the footer row switched off.
     */
    override fun showEpisodes(episodes: ArrayList<Episode>) {
        binding.loadEpisodes.fadeOut(null)
        binding.episodesError.fadeOut(null)
        binding.episodesList.fadeIn(null)

        val adapter = binding.episodesList.adapter as ProductListGridAdapter
        adapter.showFooterRow = false
        adapter.setItems(episodes)
    }

    override fun showPodcasts(podcasts: ArrayList<Podcast>) {
        binding.loadChannels.fadeOut(null)
        binding.channelsError.fadeOut(null)
        binding.channelsList.fadeIn(null)

        val adapter = binding.channelsList.adapter as ProductListGridAdapter
        adapter.showFooterRow = false
        adapter.setItems(podcasts)
    }
}
