/*
 * Hosts a search page for a bottom sheet. Typing, the keyboard action and the clear button are
 * routed to handlers, and matches are listed in a RecyclerView backed by SearchResultsAdapter. The
 * injected presenter is given this view and tied to its lifecycle. showResults, showError and
 * resetViews switch between the results list, the error layout and the empty state, and each of
 * them hides the loading indicator. Owners set the listener properties and push selection changes
 * through updateSelection. dispatchDestroy detaches the adapter from the shared instance list
 * before the normal teardown.
 */
package app.bottomsheet

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import androidx.recyclerview.widget.LinearLayoutManager
import app.galsalin.AppConfig
import app.binding.AddProductSearchBinding
import app.feed.receivers.SuspendDispatchLambda
import app.feed.receivers.UiActionHandler
import org.jetbrains.anko.sdk27.coroutines.__TextWatcher
import app.helpers.dividerDecoration
import app.helpers.hideKeyboard
import app.helpers.hide
import app.helpers.show
import app.helpers.toggleKeyboard
import app.image.ThumborImageManager
import app.login.facebook.ImeActionHandler
import app.playlist.picker.SearchPresenter as PlaylistPresenter
import app.search.query.ActionKey
import ads.ViewBindingLambda
import app.helpers.setSuspendingClickListener
import app.ui.host.LifecycleDelegate
import app.ui.host.LifecycleFrameLayout
import app.util.applyDecoration
import com.galraro.R
import com.galraro.application.TunedApplication
import com.galraro.data.search.model.SearchResult
import com.galraro.data.search.model.TrackSearchResult
import com.galraro.data.track.model.Track
import java.util.Timer
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers

class AddProductSearchView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null) : LifecycleFrameLayout(context, attrs) {
    @Inject
    lateinit var presenter: PlaylistPresenter
    @Inject
    lateinit var imageManager: ThumborImageManager
    @Inject
    lateinit var config: AppConfig
    val binding: AddProductSearchBinding
    // Cancelled in dispatchDestroy, which ends its background thread; a cancelled Timer accepts no
    // new tasks.
    var timer = Timer()

    init {
        // attachToRoot is false, so inflate returns the layout's own root, which is then added by
        // hand and bound; with true it would return this view instead.
        val root = LayoutInflater.from(context).inflate(R.layout.add_product_search, this, false)
        addView(root)
        binding = AddProductSearchBinding.bind(root)
        (context.applicationContext as TunedApplication).createFactory().inject(this)
        // Must come after the inject call above: presenter, config and imageManager are lateinit
        // and would throw if read before injection.
        presenter.view = this
        val textWatcher = __TextWatcher(Dispatchers.Main)
        textWatcher.onTextChanged(ActionKey(this, context, null))
        binding.etSearch.addTextChangedListener(textWatcher)
        binding.etSearch.setOnEditorActionListener(ImeActionHandler(this, 8))
        binding.clearButton.setSuspendingClickListener(SuspendDispatchLambda(this, null, 26))
        binding.resultsList.layoutManager = LinearLayoutManager(context)
        // The adapter is cast back to SearchResultsAdapter elsewhere, so it must stay this type.
        binding.resultsList.adapter = SearchResultsAdapter(
            config, imageManager, SearchResultListener(this, 0), UiActionHandler(this, 11),
            SearchResultListener(this, 1),
            SearchResultListener(this, 2),
            SearchResultListener(this, 3),
            ViewBindingLambda(this, 25)
        )
        binding.resultsList.applyDecoration(dividerDecoration(context))
        // With no animator, rows rebound after data changes are redrawn in place without change
        // animations.
        binding.resultsList.itemAnimator = null
        // Runs last because it touches the bound views, so a new view starts in the empty state
        // with a cleared field.
        resetViews()
        lifecycleComponents.add(LifecycleDelegate(presenter))
    }

    // Null until set from outside; PresenterCallbacks mode 1 assigns handlers from the dialog when
    // it receives this view.
    var onAddProductListener: ((SearchResultsAdapter, SearchResult) -> Unit)? = null
    var onRemoveTrackListener: ((SearchResultsAdapter, TrackSearchResult, List<*>) -> Unit)? = null
    var onRemoveAlbumListener: ((SearchResultsAdapter, Int) -> Unit)? = null
    var onStartPreviewListener: ((TrackSearchResult) -> Unit)? = null
    var onStopPreviewListener: (() -> Unit)? = null

    // A touch down outside the search container hides the keyboard.
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val bounds = Rect(
            binding.searchContainer.left,
            binding.searchContainer.top,
            binding.searchContainer.right,
            binding.searchContainer.bottom
        )
        // Only a down event counts. A press at (40, 600) outside a container spanning y 0–150
        // hides the keyboard, while the moves and the up that follow do not; the event still goes
        // to super either way.
        if (ev.action == MotionEvent.ACTION_DOWN && !bounds.contains(ev.x.toInt(), ev.y.toInt())) {
            this.binding.etSearch.hideKeyboard()
        }
        return super.dispatchTouchEvent(ev)
    }

    // Each albumIds element is cast to Int, so a non-Int entry throws ClassCastException; the
    // tracks are set before the selected album indexes are appended.
    fun updateSelection(tracks: List<*>, albumIds: List<*>) {
        with(binding.resultsList.adapter as SearchResultsAdapter) {
            setTracks(tracks)
            appendSelectedIndexes(albumIds.map { it as Int })
        }
    }

    fun resetViews() {
        binding.emptyStateLayout.show()
        binding.errorLayout.hide()
        binding.loadingIndicator.hide()
        binding.resultsList.hide()
        // Setting the empty text also runs the text watcher added in init.
        binding.etSearch.run { setText(""); toggleKeyboard() }
    }

    /** The clear button's reset, as the search sheet's handlers name it. */
    fun clearResults() = resetViews()

    fun showResults(results: ArrayList<SearchResult>, showActionBar: Boolean) {
        binding.emptyStateLayout.hide()
        binding.errorLayout.hide()
        binding.loadingIndicator.hide()
        binding.resultsList.show()
        val adapter = binding.resultsList.adapter as SearchResultsAdapter
        // Set before setItems so the new rows are bound with the current flag.
        adapter.isListActionsEnabled = showActionBar
        adapter.setItems(results)
    }

    fun showError() {
        binding.emptyStateLayout.hide()
        binding.errorLayout.show()
        binding.errorText.text = context.getString(R.string.Tuned_Errors_ServerError)
        binding.loadingIndicator.hide()
        binding.resultsList.hide()
    }

    public override fun dispatchDestroy() {
        val adapter = binding.resultsList.adapter as SearchResultsAdapter
        // Once removed from the shared instances list, the adapter no longer gets the
        // playback-progress pushes from PresenterCallbacks.
        BottomSheetAddProductAdapter.instances.remove(adapter)
        timer.cancel()
        super.dispatchDestroy()
    }

    companion object {
        const val DEFAULT_MODE = 0
    }
}
