/*
 * Builds a track row's view holder by looking up each required child view, packing them into a
 * TrackRowBinding2 and wiring the row's click, long-click, touch and swipe handlers to the
 * adapter. The handlers get the holder, the adapter and the root view. TrackSelectHandler and
 * MoreClickLambda read the holder's position when they fire, not at construction. Whether the more
 * button gets a click handler or is narrowed depends on adapter.settings.menuOptions, which is
 * read once in init, so a later change to it affects only holders created afterwards.
 */
package app.tracklist

import com.galraro.R
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.binding.TrackRowBinding2
import androidx.recyclerview.widget.RecyclerView
import app.helpers.ViewUtils
import androidx.viewbinding.ViewBindings
import com.daimajia.swipe.SwipeLayout
import com.galraro.data.track.model.Track
import crash.session.ViewExtensions

class ItemHolderBase(adapter: TrackListAdapter, view: View,
                     onClickListener: Function<*>, onMoreListener: ((Track, Int) -> Unit)?, onMoreSelectedListener: (Track, Int) -> Unit) : RecyclerView.ViewHolder(view) {
    val binding: TrackRowBinding2

    init {
        // Bind the row views, failing on the first one that is missing
        ViewBindings.findChildViewById<LinearLayout>(view, R.id.linearLayout_00ec) ?: throw missingView(view, R.id.linearLayout_00ec)
        val moreButton = ViewBindings.findChildViewById<ImageView>(view, R.id.firstImage) ?: throw missingView(view, R.id.firstImage)
        val actionFrame = ViewBindings.findChildViewById<FrameLayout>(view, R.id.frameLayout_02a9) ?: throw missingView(view, R.id.frameLayout_02a9)
        val secondImage = ViewBindings.findChildViewById<ImageView>(view, R.id.imageView_0362) ?: throw missingView(view, R.id.imageView_0362)
        val thirdImage = ViewBindings.findChildViewById<ImageView>(view, R.id.imageView_0364) ?: throw missingView(view, R.id.imageView_0364)
        val fourthImage = ViewBindings.findChildViewById<ImageView>(view, R.id.imageView_0366) ?: throw missingView(view, R.id.imageView_0366)
        val fifthImage = ViewBindings.findChildViewById<ImageView>(view, R.id.imageView_0369) ?: throw missingView(view, R.id.imageView_0369)
        val sixthImage = ViewBindings.findChildViewById<ImageView>(view, R.id.view1) ?: throw missingView(view, R.id.view1)
        val seventhImage = ViewBindings.findChildViewById<ImageView>(view, R.id.imageView_03b8) ?: throw missingView(view, R.id.imageView_03b8)
        val eighthImage = ViewBindings.findChildViewById<ImageView>(view, R.id.optionalImage) ?: throw missingView(view, R.id.optionalImage)
        val ninthImage = ViewBindings.findChildViewById<ImageView>(view, R.id.imageView_03d1) ?: throw missingView(view, R.id.imageView_03d1)
        // Like the first LinearLayout lookup, this result is dropped; the call only enforces that
        // the view exists in the layout.
        ViewBindings.findChildViewById<LinearLayout>(view, R.id.linearLayout_043d) ?: throw missingView(view, R.id.linearLayout_043d)
        val infoLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.info_layout) ?: throw missingView(view, R.id.info_layout)
        val selectArea = ViewBindings.findChildViewById<LinearLayout>(view, R.id.linearLayout_07ee) ?: throw missingView(view, R.id.linearLayout_07ee)
        // The root is cast rather than looked up, so a root that is not a SwipeLayout throws
        // ClassCastException instead of the missing-view NullPointerException.
        val swipeLayout = view as SwipeLayout
        val firstText = ViewBindings.findChildViewById<TextView>(view, R.id.textView_0835) ?: throw missingView(view, R.id.textView_0835)
        val secondText = ViewBindings.findChildViewById<TextView>(view, R.id.textView_083c) ?: throw missingView(view, R.id.textView_083c)
        val thirdText = ViewBindings.findChildViewById<TextView>(view, R.id.view7) ?: throw missingView(view, R.id.view7)
        val fourthText = ViewBindings.findChildViewById<TextView>(view, R.id.tempoResetButton) ?: throw missingView(view, R.id.tempoResetButton)

        // The arguments are positional and swipeLayout fills both the first and the fourteenth
        // slots, so reordering these locals changes which view each binding field refers to.
        binding = TrackRowBinding2(
            swipeLayout,
            moreButton,
            actionFrame,
            secondImage,
            thirdImage,
            fourthImage,
            fifthImage,
            sixthImage,
            seventhImage,
            eighthImage,
            ninthImage,
            infoLayout,
            selectArea,
            swipeLayout,
            firstText,
            secondText,
            thirdText,
            fourthText
        )

        swipeLayout.setClickToClose(true)

        // A tap on the select area goes through TrackSelectHandler kind 0, which casts
        // onClickListener to (Int) -> Unit and calls it with the row's position.
        ViewUtils.onClick(selectArea, TrackSelectHandler(this, adapter, view, onClickListener, 0))
        ViewUtils.onClick(sixthImage, ClickHandlerContinuation(this, adapter))
        ViewExtensions.onTouch(actionFrame, TouchHandlerContinuation(adapter, this))

        // The select area's long-click is set in one of three cases: with no onMoreListener it
        // goes to ClickHandlerContinuation; with one and menuOptions on, it goes to
        // MoreClickLambda below; with one and menuOptions off, no long-click is set here.
        if (onMoreListener == null) {
            ViewUtils.onLongClick(selectArea, ClickHandlerContinuation(adapter, this))
        }
        swipeLayout.addSwipeListener(SwipeOpenListener(adapter, 0))

        if (adapter.settings.menuOptions) {
            if (onMoreListener != null) {
                ViewUtils.onLongClick(selectArea, MoreClickLambda(this, adapter, view, onMoreListener, 0))
            }
            // The more button reaches onMoreSelectedListener through the same stream and explicit
            // checks as the long-click.
            ViewUtils.onClick(moreButton, MoreClickLambda(this, adapter, view, onMoreSelectedListener, 1))
        } else {
            // More options are off: narrow the more button to 8dp
            val layoutParams = moreButton.layoutParams

            // Without layout params the width is left as it is and only resetWidth runs.
            if (layoutParams != null) {
                val resources = view.resources

                // Unit 1 is density-independent pixels, so the pixel width scales with screen
                // density: at density 2.75, 8 gives 22.0, and toInt truncates any fraction.
                layoutParams.width = TypedValue.applyDimension(1, 8.0f, resources.displayMetrics).toInt()
            }
            ViewUtils.resetWidth(moreButton)
        }
    }

    /**
     * The message carries the id's full resource name in the package:type/entry form returned by
     * the view's resources.
     */
    private fun missingView(view: View, id: Int): NullPointerException {
        val resourceName = view.resources.getResourceName(id)
        return NullPointerException("Missing required view with ID: " + resourceName)
    }
}
