/*
 * Runs one podcast screen action chosen by source, each reading state from the presenter of the
 * PodcastActivity held in v. Types 1 and 6 act on the loaded podcast and do nothing while it is
 * null; 3, 4 and 5 forward directly to presenter methods; 0 starts the similar-podcasts request
 * once; any unlisted value opens the episode sort dialog. Type 2 alone returns a value, an
 * ActivityPodcastBinding built by hand from an inflated layout; all other types return Unit.
 */
package app.podcast.ui

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.galraro.data.download.model.SortOption
import com.galraro.presentation.podcast.view.PodcastActivity
import com.galraro.presentation.productlist.view.ProductListActivity
import app.binding.ActivityPodcastBinding
import app.bottomsheet.BottomSheetProductPicker
import app.bottomsheet.OptionListDialog
import app.myprofile.ui.EditProfileOptionHandler as ActionCallback
import app.helpers.startActivity
import app.helpers.subscribeBy
import app.intent.MultiActionLambda
import app.ui.callbacks2.ActionCallback as ProductListIntentConfigurer
import app.podcast.presenter.PodcastCallback as PodcastPresenterCallback
import androidx.viewbinding.ViewBindings

class PodcastActionHandler(val v: PodcastActivity, val source: Int) :
    () -> Any {
    override fun invoke(): Any {
        return when (source) {
            1 -> {
                val presenter = v.presenter
                val podcast = presenter.podcast
                if (podcast != null) {
                    val router = presenter.router
                    // Only the podcast id and the router reach the intent configurer, together
                    // with the value 6.
                    val id = podcast.id
                    router.startActivity(ProductListActivity::class, ProductListIntentConfigurer(router, id, 6))
                }
                Unit
            }
            2 -> {
                // Inflates the layout resource without a parent and without attaching it, so the
                // returned root can serve as the binding's root view.
                val view = v.layoutInflater.inflate(2131558471, null, false)
                // missingId always holds the id of the lookup in progress; each successful lookup
                // advances it before the next one, so when a lookup returns null the exception
                // below names exactly that view.
                var missingId = 2131362824
                // Every lookup is cast to a nullable type, so an absent view yields null and leads
                // to the throw, while a view of the wrong type throws ClassCastException.
                val imageView = ViewBindings.findChildViewById(view, 2131362824) as ImageView?
                if (imageView != null) {
                    // For example, once this first image view is found, missingId moves to the
                    // second id; if that second lookup then returns null, none of the inner blocks
                    // run and the message reports the second id's resource name.
                    missingId = 2131362834
                    val secondImageView = ViewBindings.findChildViewById(view, 2131362834) as ImageView?
                    if (secondImageView != null) {
                        missingId = 2131362890
                        val linearLayout = ViewBindings.findChildViewById(view, 2131362890) as LinearLayout?
                        if (linearLayout != null) {
                            missingId = 2131363443
                            val appBarLayout = ViewBindings.findChildViewById(view, 2131363443) as AppBarLayout?
                            if (appBarLayout != null) {
                                missingId = 2131363444
                                val thirdImageView = ViewBindings.findChildViewById(view, 2131363444) as ImageView?
                                if (thirdImageView != null) {
                                    missingId = 2131363445
                                    val secondLinearLayout =
                                        ViewBindings.findChildViewById(view, 2131363445) as LinearLayout?
                                    if (secondLinearLayout != null) {
                                        missingId = 2131363446
                                        val frameLayout =
                                            ViewBindings.findChildViewById(view, 2131363446) as FrameLayout?
                                        if (frameLayout != null) {
                                            missingId = 2131363447
                                            val collapsingToolbarLayout = ViewBindings.findChildViewById(
                                                view,
                                                2131363447
                                            ) as CollapsingToolbarLayout?
                                            if (collapsingToolbarLayout != null) {
                                                missingId = 2131363600
                                                val recyclerView =
                                                    ViewBindings.findChildViewById(view, 2131363600) as RecyclerView?
                                                if (recyclerView != null) {
                                                    missingId = 2131363956
                                                    val toolbar =
                                                        ViewBindings.findChildViewById(view, 2131363956) as Toolbar?
                                                    if (toolbar != null) {
                                                        missingId = 2131364097
                                                        val textView =
                                                            ViewBindings.findChildViewById(view, 2131364097) as TextView?
                                                        if (textView != null) {
                                                            missingId = 2131364184
                                                            val secondTextView = ViewBindings.findChildViewById(
                                                                view,
                                                                2131364184
                                                            ) as TextView?
                                                            if (secondTextView != null) {
                                                                missingId = 2131364440
                                                                // This last child is kept as a plain View, so a view
                                                                // of any type satisfies it.
                                                                val extraView: View? =
                                                                    ViewBindings.findChildViewById(view, 2131364440)
                                                                if (extraView != null) {
                                                                    // The root itself must be a CoordinatorLayout; any
                                                                    // other root type throws ClassCastException here
                                                                    // even after every child was found.
                                                                    val coordinatorLayout = view as CoordinatorLayout
                                                                    // Returning from inside the innermost block skips
                                                                    // the throw; only a root with all thirteen children
                                                                    // present reaches this point.
                                                                    return ActivityPodcastBinding(
                                                                        coordinatorLayout, imageView, secondImageView,
                                                                        linearLayout, appBarLayout, thirdImageView,
                                                                        secondLinearLayout, frameLayout,
                                                                        collapsingToolbarLayout, recyclerView, toolbar,
                                                                        textView, secondTextView, extraView
                                                                    )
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
                    }
                }
                // Reached whenever any lookup returned null; getResourceName turns the numeric id
                // into its resource name for the message.
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }
            3 -> {
                v.presenter.playAllEpisodes()
                Unit
            }
            4 -> {
                v.presenter.downloadEpisodes()
                Unit
            }
            5 -> {
                v.presenter.refreshEpisodes()
                Unit
            }
            6 -> {
                val presenter = v.presenter
                val podcast = presenter.podcast
                if (podcast != null) {
                    val view = presenter.view
                    val configurer = MultiActionLambda(19, podcast, view)
                    val picker = BottomSheetProductPicker(view, configurer)
                    // The picker is stored on the view as collectionToggle before it is shown, so
                    // the view holds a reference to the open sheet.
                    view.collectionToggle = picker
                    picker.show()
                }
                Unit
            }
            0 -> {
                val presenter = v.presenter
                // While similarPodcastsSingle is non-null, repeated invocations neither fetch
                // again nor subscribe again.
                if (presenter.similarPodcastsSingle == null) {
                    // Unlike types 1 and 6, this path requires a loaded podcast; with podcast null
                    // the !! throws NullPointerException.
                    val podcast = presenter.podcast!!
                    val single = presenter.getSimilarPodcasts(podcast.id)
                    presenter.similarPodcastsSingle = single
                    // The resulting Disposable is kept on the presenter; the two
                    // PodcastPresenterCallback instances, with values 9 and 10, are the handlers
                    // given to subscribeBy.
                    presenter.similarPodcastsDisposable = single.subscribeBy(
                        PodcastPresenterCallback(presenter, 9),
                        PodcastPresenterCallback(presenter, 10)
                    )
                }
                Unit
            }
            else -> {
                val presenter = v.presenter
                val view = presenter.view
                val currentSortOption = presenter.sortOption
                val podcastEpisodeSortOptions = SortOption.getPodcastEpisodeSortOptions()
                val appConfig = view.config
                // The title is a string resource read through the view, and the dark mode flag
                // comes from the view's config.
                val title = view.getString(2131953049)
                // indexOf yields -1 when the current sort option is not among the podcast episode
                // options, and that -1 is then passed on as the selected index.
                val selectedIndex = podcastEpisodeSortOptions.indexOf(currentSortOption)
                // ActionCallback, built on the same view with the value 5, is the callback handed
                // to the dialog.
                val callback = ActionCallback(view, 5)
                OptionListDialog(
                    view,
                    appConfig.darkMode,
                    title,
                    podcastEpisodeSortOptions,
                    selectedIndex,
                    callback
                ).show()
                Unit
            }
        }
    }
}
