/*
 * Hosts a vertical list of tracks that can be added to a playlist, with loading, empty and error
 * views swapped in and out around it. Construction inflates the layout, pulls the presenter, image
 * manager and config from the application's factory, and wires a TrackListAdapter whose row
 * handlers all point back at this view. The presenter reaches the view through its view property,
 * and a LifecycleDelegate gives it this layout's lifecycle. showTracks and resetAddProductList
 * each leave exactly one of the list and the loading view visible. Teardown removes the adapter
 * from BottomSheetAddProductAdapter.instances.
 */
package app.bottomsheet

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galraro.application.TunedApplication
import com.galraro.data.track.model.Track
import app.binding.AddProductSheetBinding
import app.helpers.bottomInset
import app.helpers.hide
import app.helpers.show
import app.helpers.setUpDecor
import app.helpers.onClick
import app.galsalin.AppConfig
import app.image.ThumborImageManager
import app.playlist.picker.AddToPlaylistPresenter
import app.sync2.TrackHolder
import app.ui.host.LifecycleFrameLayout
import app.ui.host.LifecycleDelegate
import ads.ViewBindingLambda
import app.feed.receivers.SuspendDispatchLambda
import app.feed.receivers.UiActionHandler

public class AddProductSheetView
@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LifecycleFrameLayout(context, attrs) {
    // Inflated with attachToParent set to false, so init must add the root itself with addView.
    public val binding: AddProductSheetBinding = AddProductSheetBinding.inflate(LayoutInflater.from(context), this, false)

    public lateinit var presenter: AddToPlaylistPresenter
    public lateinit var imageManager: ThumborImageManager
    public lateinit var config: AppConfig

    public var onAddProductListener: ((adapter: BottomSheetAddProductAdapter, track: Track) -> Unit)? = null
    public var onRemoveTrackListener: ((adapter: BottomSheetAddProductAdapter, track: Track, items: List<*>) -> Unit)? = null
    public var onStartPreviewListener: ((Any?) -> Unit)? = null
    public var onStopPreviewListener: (() -> Unit)? = null

    init {
        addView(binding.root)

        // The cast throws ClassCastException if the application object is not a TunedApplication.
        val component = (context.applicationContext as TunedApplication).createFactory()
        // The provider's result is cast to TrackHolder, so any other type throws at construction.
        presenter = AddToPlaylistPresenter(component.argFactoryBProvider0.get() as TrackHolder)
        imageManager = component.appComponent.thumborImageManager
        config = component.appComponent.appConfig

        // Set the adapter
        presenter.view = this@AddProductSheetView
        with(binding.rvProducts) {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = TrackListAdapter(
                config,
                imageManager,
                TrackTapHandler(this@AddProductSheetView, 0),
                UiActionHandler(this@AddProductSheetView, 10),
                TrackTapHandler(this@AddProductSheetView, 1),
                TrackTapHandler(this@AddProductSheetView, 2),
                ViewBindingLambda(this@AddProductSheetView, 24)
            )

            setUpDecor(bottomInset(context))
            // With no item animator, rows resubmitted through submitTracks are redrawn in place
            // without change animations.
            itemAnimator = null
        }

        binding.btnAdd.onClick(SuspendDispatchLambda(this@AddProductSheetView, null, 25))

        // Registering the wrapped presenter in lifecycleComponents lets this layout's lifecycle
        // events reach it.
        lifecycleComponents.add(LifecycleDelegate(presenter))
    }

    override fun dispatchDestroy() {
        // Runs before super.dispatchDestroy so the shared instances collection no longer holds
        // this sheet's adapter once the view is torn down.
        BottomSheetAddProductAdapter.instances.remove(binding.rvProducts.adapter as TrackListAdapter)
        super.dispatchDestroy()
    }

    // Shows only the list and hides the loading, empty and error views. The reset flag is stored
    // in isFirstLoad before submitTracks, so the adapter already sees it while handling those
    // tracks; for example, a first page passes true and a later page passes false.
    public fun showTracks(tracks: ArrayList<Track>, reset: Boolean) {
        with(binding) {
            rvProducts.show(null)
            animatedLoadingView.hide(null)
            emptyAddProductContent.hide(null)
            errorView.hide(null)
            with(rvProducts.adapter as TrackListAdapter) {
                isFirstLoad = reset
                submitTracks(tracks)
            }
        }
    }

    /** Marks the sheet's playlist tracks in the list, as the search page's updateSelection does, so rows already added show it. */
    fun setup(tracks: List<*>) = (binding.rvProducts.adapter as TrackListAdapter).setTracks(tracks)

    /** The loading state, as the sheet's reload handler names it. */
    fun showLoading() = resetAddProductList()

    // The inverse of showTracks: only the loading view stays visible, and the adapter keeps its
    // current tracks while the list is hidden.
    public fun resetAddProductList() {
        with(binding) {
            rvProducts.hide(null)
            animatedLoadingView.show(null)
            emptyAddProductContent.hide(null)
            errorView.hide(null)
        }
    }
}
