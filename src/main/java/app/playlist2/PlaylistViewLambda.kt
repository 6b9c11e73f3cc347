/*
 * Zero-argument callback for PlaylistActivity, with the branch chosen by a fixed id. Ids 0 to 5
 * forward button taps to presenter handlers. Id 6 starts a cloud download request, but only for a
 * user with a non-blank primary email, and id 7 opens either a passcode dialog or a product picker
 * depending on whether the current user is a sub-profile. Any other id inflates the activity
 * layout and returns an ActivityPlaylistBinding, while every other branch returns Unit. Branch 6
 * keeps both the observable and its subscription on the presenter, and while emailRequest is
 * non-null, further taps start nothing.
 */
package app.playlist2

import com.galraro.R
import app.bottomsheet.BottomSheetProductPicker
import app.ui.callbacks2.UiUpdateAction
import app.helpers.applySchedulers
import app.helpers.showToast
import app.helpers.subscribeBy
import app.passcode.PasscodeDialog
import app.playlist.PlaylistPresenterCallback
import com.galraro.data.user.UserRepository
import com.galraro.presentation.playlist.view.PlaylistActivity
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
import com.google.android.material.floatingactionbutton.FloatingActionButton
import databinding.ActivityPlaylistBinding
import androidx.viewbinding.ViewBindings
import app.intent.MultiActionLambda as PlaylistMenuCallback

/**
 * The id is fixed at construction, so each instance always runs the same branch.
 */
class PlaylistViewLambda(val `this$0`: PlaylistActivity, val `$id`: Int) : () -> Any {
    override fun invoke(): Any {
        val activity = `this$0`
        when (`$id`) {
            0 -> activity.presenter.onRetryClicked()
            // Ids 1 and 2 both call onFavoriteClicked, so the presenter alone decides what the tap
            // does.
            1 -> activity.presenter.onFavoriteClicked()
            2 -> activity.presenter.onFavoriteClicked()
            3 -> activity.presenter.onShareClicked()
            4 -> activity.presenter.onDeleteClicked()
            5 -> activity.presenter.onEditClicked()
            6 -> {
                val presenter = activity.presenter
                val facade = presenter.playlistFacade
                val user = facade.userStore.currentUser
                val primaryEmail = user?.primaryEmail
                // A missing user, a null email and a whitespace-only email all lead to the failure
                // toast instead of a request.
                if (primaryEmail != null && !primaryEmail.isBlank()) {
                    // Skip when a request is already in progress
                    if (presenter.emailRequest == null) {
                        val playlist = presenter.playlist
                        if (playlist != null) {
                            val playlistId = playlist.id
                            // The download call is given the playlist id and wrapped with
                            // applySchedulers before anything subscribes to it.
                            val request = facade.playlists.playlistApi.downloadToCloud(playlistId).applySchedulers()
                            // The observable is stored before subscribing, so the guard above
                            // already sees it while the request runs.
                            presenter.emailRequest = request
                            // Success and error go to PlaylistPresenterCallback ids 20 and 21. The
                            // disposable is kept on the presenter so the subscription can be
                            // reached later.
                            presenter.emailDisposable = request.subscribeBy(PlaylistPresenterCallback(presenter, 20), PlaylistPresenterCallback(presenter, 21))
                        }
                    }
                } else {
                    presenter.view.showToast(R.string.playlist_add_failed, 0)
                }
            }
            7 -> {
                val presenter = activity.presenter
                val user = presenter.playlistFacade.userStore.currentUser
                // A null user counts as not being a sub-profile, so the flow falls through to the
                // picker.
                if (user?.isSubProfile ?: false) {
                    val playlist = presenter.playlist
                    if (playlist != null) {
                        val view = presenter.view
                        // A sub-profile sees only the passcode dialog here. That dialog is given
                        // UiUpdateAction id 17 with the view and the playlist.
                        PasscodeDialog(view, UiUpdateAction(17, view, playlist)).show()
                    }
                } else {
                    val playlist = presenter.playlist
                    if (playlist != null) {
                        val view = presenter.view
                        val dialog = BottomSheetProductPicker(view, PlaylistMenuCallback(16, playlist, view))
                        // The dialog is assigned to the view's collectionCallback before show, so
                        // the view holds a reference to it while it is open.
                        view.collectionCallback = dialog
                        dialog.show()
                    }
                }
            }
            else -> {
                // Inflates the activity layout and binds its views
                val view = activity.layoutInflater.inflate(2131558468, null, false)
                // missingId is set just before each lookup, so when a lookup returns null it holds
                // that child's id for the error message.
                var missingId = 2131362390
                // Lookups run in a fixed order and stop at the first null. For example, if
                // playerFab is found but imageView8 is not, missingId still holds the value set
                // just before the imageView8 lookup, and that resource's name goes into the
                // exception.
                val button = ViewBindings.findChildViewById(view, R.id.playerFab) as FloatingActionButton?
                if (button != null) {
                    missingId = 2131362824
                    val view1 = ViewBindings.findChildViewById(view, R.id.imageView8) as ImageView?
                    if (view1 != null) {
                        missingId = 2131362834
                        val view2 = ViewBindings.findChildViewById(view, R.id.imageView10) as ImageView?
                        if (view2 != null) {
                            missingId = 2131362890
                            val layout = ViewBindings.findChildViewById(view, R.id.artworkTitleLayout) as LinearLayout?
                            if (layout != null) {
                                missingId = 2131363423
                                val layout1 = ViewBindings.findChildViewById(view, R.id.view_065f) as AppBarLayout?
                                if (layout1 != null) {
                                    missingId = 2131363424
                                    val view3 = ViewBindings.findChildViewById(view, R.id.view_0660) as ImageView?
                                    if (view3 != null) {
                                        missingId = 2131363425
                                        val layout2 = ViewBindings.findChildViewById(view, R.id.view_0661) as LinearLayout?
                                        if (layout2 != null) {
                                            missingId = 2131363426
                                            val layout3 = ViewBindings.findChildViewById(view, R.id.layout3) as FrameLayout?
                                            if (layout3 != null) {
                                                missingId = 2131363427
                                                val layout4 = ViewBindings.findChildViewById(view, R.id.layout4) as CollapsingToolbarLayout?
                                                if (layout4 != null) {
                                                    missingId = 2131363600
                                                    val view4 = ViewBindings.findChildViewById(view, R.id.productRecyclerView) as RecyclerView?
                                                    if (view4 != null) {
                                                        missingId = 2131363917
                                                        val view5 = ViewBindings.findChildViewById(view, R.id.view_084d) as TextView?
                                                        if (view5 != null) {
                                                            missingId = 2131363956
                                                            val toolbar = ViewBindings.findChildViewById(view, R.id.toolbar) as Toolbar?
                                                            if (toolbar != null) {
                                                                missingId = 2131363982
                                                                val view6 = ViewBindings.findChildViewById(view, R.id.view_088e) as TextView?
                                                                if (view6 != null) {
                                                                    missingId = 2131364179
                                                                    val view7 = ViewBindings.findChildViewById(view, R.id.view_0953) as TextView?
                                                                    if (view7 != null) {
                                                                        missingId = 2131364440
                                                                        // transitionTarget only has to exist, so it is kept
                                                                        // as a plain View without a narrower cast.
                                                                        val view8: View? = ViewBindings.findChildViewById(view, R.id.transitionTarget)
                                                                        if (view8 != null) {
                                                                            // Once all fifteen children are found, the binding
                                                                            // is returned directly and the throw below is never
                                                                            // reached.
                                                                            return ActivityPlaylistBinding(view as CoordinatorLayout, button,
                                                                                    view1, view2, layout, layout1, view3,
                                                                                    layout2, layout3, layout4, view4, view5,
                                                                                    toolbar, view6, view7, view8)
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
                    }
                }
                // getResourceName throws Resources.NotFoundException for an unknown id, and that
                // exception would replace the NullPointerException below.
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
        }
        // Every branch except the layout one reaches this return.
        return Unit
    }
}
