package app.artist

import com.galraro.R
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.imageview.ShapeableImageView
import com.galraro.data.download.model.SortOption
import com.galraro.presentation.artist.view.HPArtistActivity
import app.binding.ActivityArtistBinding
import app.bottomsheet.OptionListDialog as BottomSheetSortPicker
import androidx.viewbinding.ViewBindings
import app.myprofile.ui.EditProfileOptionHandler as SortSelectionCallback

/**
 * A zero-argument callback whose caseIndex picks one of four artist-screen jobs: building the
 * activity's view binding, reloading products, opening the sort picker, or starting a product load
 * for the current artist. Only case 0 returns a real value, the ActivityArtistBinding, and only
 * case 0 can throw. Every other case returns Unit.
 */
class ArtistScreenCallbacks(
    val activity: HPArtistActivity,
    val caseIndex: Int
) : () -> Any {
    override fun invoke(): Any {
        val isFirst = Unit
        val self =  activity
        when(caseIndex) {
            // The layout is inflated with no parent and is not attached, so the caller must set
            // the returned binding's root as the content view.
            0 -> { val itemView = self.layoutInflater.inflate(2131558450, null, false)
                // idx is updated before each lookup. When the nested chain stops at the first null
                // view, idx holds the ID that the exception message reports.
                var idx = 2131361945
                val appbar = ViewBindings.findChildViewById(itemView, R.id.appbar) as AppBarLayout?
                if (appbar != null) {
                    idx = 2131361946
                    val artistImage = ViewBindings.findChildViewById(itemView, R.id.artistImage) as ShapeableImageView?
                    if (artistImage != null) {
                        idx = 2131361947
                        val artistName = ViewBindings.findChildViewById(itemView, R.id.artistName) as ConstraintLayout?
                        if (artistName != null) {
                            idx = 2131361948
                            val collapsingToolbar = ViewBindings.findChildViewById(itemView, R.id.view_009c) as CollapsingToolbarLayout?
                            if (collapsingToolbar != null) {
                                idx = 2131362756
                                val controll = ViewBindings.findChildViewById(itemView, R.id.controll) as ImageView?
                                if (controll != null) {
                                    idx = 2131362824
                                    val follow = ViewBindings.findChildViewById(itemView, R.id.imageView8) as ImageView?
                                    if (follow != null) {
                                        idx = 2131362834
                                        val share = ViewBindings.findChildViewById(itemView, R.id.imageView10) as ImageView?
                                        if (share != null) {
                                            idx = 2131363600
                                            val productRecyclerView = ViewBindings.findChildViewById(itemView, R.id.productRecyclerView) as RecyclerView?
                                            if (productRecyclerView != null) {
                                                idx = 2131363894
                                                val popularLabel = ViewBindings.findChildViewById(itemView, R.id.popularLabel) as TextView?
                                                if (popularLabel != null) {
                                                    idx = 2131363956
                                                    val toolBar = ViewBindings.findChildViewById(itemView, R.id.toolbar) as Toolbar?
                                                    if (toolBar != null) {
                                                        idx = 2131364440
                                                        // The last lookup is kept as a plain View, with no
                                                        // cast to a specific widget type.
                                                        val touchInterceptionView: View? = ViewBindings.findChildViewById(itemView, R.id.transitionTarget)
                                                        if (touchInterceptionView != null) {
                                                            // The binding is built only when all eleven child
                                                            // views were found. The root must be a
                                                            // CoordinatorLayout, or this cast throws
                                                            // ClassCastException.
                                                            return ((itemView as CoordinatorLayout).let { ActivityArtistBinding(it, appbar, artistImage, artistName, collapsingToolbar, controll, follow, share, productRecyclerView, popularLabel, toolBar, touchInterceptionView) })
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // This line is reached only when a lookup returned null. getResourceName turns idx
                // into its full resource name for the message.
                val name1 = itemView.resources.getResourceName(idx)
                throw NullPointerException("Missing required view with ID: ".plus(name1))
            }
            1 -> {  val presenter =  self.presenter
                presenter.reloadProducts() }
            2 -> {
                val presenter =  self.presenter
                val view = presenter.view
                val activeSortOption = presenter.sortOption
                val sortOptions = SortOption.getAlbumsByArtistSortOptions()
                val config = view.config
                val title = view.getString(2131953049)
                // indexOf returns -1 if the current sort option is not among the album sort
                // options, so the picker may open with no active entry.
                val activeIndex = sortOptions.indexOf(activeSortOption)
                val handler = SortSelectionCallback(view, 7)
                // The config's darkTheme flag is passed as the picker's second argument.
                val listener = config.darkTheme
                BottomSheetSortPicker(view, listener, title, sortOptions, activeIndex, handler).show()
            }
            else -> {
                val presenter =  self.presenter
                val artist = presenter.artist
                // Without a loaded artist, nothing is fetched. Otherwise the new source is stored
                // first, then subscribeProducts runs and its result is kept as
                // productsSubscription.
                artist?.let {
                    presenter.productsSource = presenter.loadProducts(artist)
                    presenter.productsSubscription = presenter.subscribeProducts()
                }
            }
        }
        return isFirst
    }
}
