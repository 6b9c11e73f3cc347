package app.profile.ui

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import app.galsalin.AppConfig
import app.binding.PlaylistsBinding
import app.helpers.hide
import app.helpers.show
import app.image.ThumborImageManager
import app.model.OptionType
import app.profile.presenter.PlayerPresenter
import app.profile.presenter.PlaylistsContract
import app.ui.host.LifecycleDelegate
import app.ui.host.LifecycleFrameLayout
import com.galraro.R
import com.galraro.application.TunedApplication
import com.galraro.data.playlist.model.Playlist
import app.artist.tagfilter.PlaylistAdapter as PublicPlaylistAdapter
import app.helpers.onClick

/**
 * A view listing playlists
 *
 * @param context The activity context
 * @param attrs Any attributes of this view
 *
 */
class PlaylistsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) :
        LifecycleFrameLayout(context, attrs), PlaylistsContract {

    val binding: PlaylistsBinding

    lateinit var presenter: PlayerPresenter
    lateinit var imageManager: ThumborImageManager
    lateinit var config: AppConfig

    /**
     * Injected fields are assigned before the adapter is built, because the adapter reads
     * imageManager and config at construction.
     */
    init {
        // Inflate layout using this as the parent view
        val root = LayoutInflater.from(context).inflate(R.layout.view_playlists, this, false)
        // Add view as child
        addView(root)
        // Initialize binding
        binding = PlaylistsBinding.bind(root)
        // Perform dependency injection where needed
        context.let { it.applicationContext as TunedApplication }.createFactory().run {
            presenter = playlistsPresenterProvider.get()
            appComponent.run {
                // Throws if the app component lacks an image manager or store.
                imageManager = thumborImageManager!!
                config = appConfig!!
            }
        }.apply {
            // The presenter holds this view both as playlist view and as router, so it must be set
            // before any presenter callback runs.
            presenter.view = this@PlaylistsView
        }.apply {
            presenter.parentView = this@PlaylistsView
        }
        // Set up the playlist list
        binding.recycler.run {
            layoutManager = LinearLayoutManager(context)
            // The three handlers map to kinds 0, 1 and 2; the trailing lambda asks the presenter
            // for the next page.
            adapter = PublicPlaylistAdapter(
                imageManager,
                config,
                true,
                PlaylistClickHandler(this@PlaylistsView, 0),
                PlaylistClickHandler(this@PlaylistsView, 1),
                PlaylistClickHandler(this@PlaylistsView, 2)
            ) { presenter.fetchPlaylists(true) }
            // Nested scrolling is off so an enclosing scroll container handles scrolling.
            isNestedScrollingEnabled = false
        }
        binding.clickableAction.onClick {
            presenter.performAction(OptionType.REMOVE_PLAYLIST)
        }
        // Add components that support life cycle here
        lifecycleComponents.run {
            // The presenter receives this view's lifecycle events.
            add(LifecycleDelegate(presenter))
        }
    }

    /** The page's arguments (the profile's id, "profile_ID_key") start the presenter's first load. */
    override fun dispatchCreate(savedInstanceState: Bundle?) {
        super.dispatchCreate(savedInstanceState)
        presenter.start(savedInstanceState)
    }

    /**
     *
     * @param playlists entity data
     * @param showFooter whether to show footer
     *
     */
    fun showPlaylists(playlists: ArrayList<Playlist>, showFooter: Boolean) {
        // Exactly one of recycler, loader, layout and empty text is visible in each state.
        binding.run {
            recycler.show()
            loader.hide()
            layout.hide()
            emptyText.hide()
            (recycler.adapter as PublicPlaylistAdapter).run {
                // showFooter is set before the data so the count includes the footer when the list
                // refreshes.
                this.showFooter = showFooter
                setPlaylists(playlists)
            }
        }
    }


    /** The loader alone is shown while the first page loads. */
    fun showLoading() {
        binding.run {
            recycler.hide()
            loader.show()
            layout.hide()
            emptyText.hide()
        }
    }

    fun showEmptyState() {
        binding.run {
            recycler.hide()
            loader.hide()
            layout.hide()
            emptyText.show()
        }
    }
}
