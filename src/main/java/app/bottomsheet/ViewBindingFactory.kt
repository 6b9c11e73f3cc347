/*
 * Runs one of several jobs chosen by kind when invoked as a () -> Any. Kinds 0, 1 and 4 to 7
 * inflate a layout for the source screen, look up each required child by id and return the binding
 * built from them. A missing child throws through vbFail. Kind 2 splits an expandable text at its
 * last allowed line, kind 3 fills a confirmation dialog's message, and every other kind starts a
 * content load on a ContentView's presenter; these three return Unit. Each branch casts source to
 * the type it needs, so a kind paired with the wrong source throws ClassCastException.
 */
package app.bottomsheet

import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import app.binding.AppBarBinding
import binding.ContentBinding
import binding.InAppBillingBinding
import binding.ProductBottomSheetBinding
import app.bottomsheet.OptionListDialog as ProductBottomSheet
import app.binding.StoryShareBinding
import binding.SubscribeOtpBinding
import binding.SubscribeTermsBinding
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.galraro.presentation.common.ExpandableTextView
import com.galraro.presentation.contents.view.ContentActivity
import com.galraro.presentation.contents.view.ContentView
import com.galraro.presentation.subscription.view.InAppBillingActivity
import com.galraro.presentation.subscription.view.SubscribeOtpActivity
import com.galraro.presentation.subscription.view.SubscribeTermsActivity
import com.wang.avi.AVLoadingIndicatorView
import app.mapping.PresenterMapper as PresenterFunction
import app.helpers.applySchedulers
import crash.session.setClickAction
import app.helpers.subscribeBy
import app.shelf.ContentPresenterAction
import app.ui2.ConfirmationDialog

/**
 * Keeps source and kind fixed for its lifetime. Each invoke of an inflating kind builds a fresh,
 * separate view tree.
 */
class ViewBindingFactory(
    val source: KeyEvent.Callback,
    val kind: Int
) : () -> Any {

    /**
     * The else makes the when exhaustive, so any kind outside 0 to 7 takes the content-load branch
     * rather than failing. The result is typed Any, so callers cast it to the binding class that
     * matches their kind.
     */
    override fun invoke(): Any = when (kind) {
        0 -> {
            // Inflated with no parent and attachToRoot false, so the root comes back detached and
            // the caller must install it. The same pattern holds for every inflating kind.
            val rootView = (source as StoryShareDialog).layoutInflater.inflate(2131558538, null, false)

            // The elvis into vbFail, which returns Nothing, makes each result non-null, so the
            // binding constructor never receives a missing view.
            val imageView = ViewBindings.findChildViewById<ImageView>(rootView, 2131362027)
                ?: vbFail(rootView, 2131362027)
            // The root must be a LinearLayout or this cast throws. It fills two constructor slots,
            // as the root and again as the third argument.
            val root = rootView as LinearLayout
            val firstLayout = ViewBindings.findChildViewById<LinearLayout>(rootView, 2131363004)
                ?: vbFail(rootView, 2131363004)
            val secondLayout = ViewBindings.findChildViewById<LinearLayout>(rootView, 2131363035)
                ?: vbFail(rootView, 2131363035)
            val thirdLayout = ViewBindings.findChildViewById<LinearLayout>(rootView, 2131363051)
                ?: vbFail(rootView, 2131363051)
            // Checked for presence only: a missing view still aborts the binding, but the found
            // view is not kept.
            ViewBindings.findChildViewById<LinearLayout>(rootView, 2131363143)
                ?: vbFail(rootView, 2131363143)
            val firstText = ViewBindings.findChildViewById<TextView>(rootView, 2131364065)
                ?: vbFail(rootView, 2131364065)
            val secondText = ViewBindings.findChildViewById<TextView>(rootView, 2131364103)
                ?: vbFail(rootView, 2131364103)
            val thirdText = ViewBindings.findChildViewById<TextView>(rootView, 2131364141)
                ?: vbFail(rootView, 2131364141)
            val titleText = ViewBindings.findChildViewById<TextView>(rootView, 2131364262)
                ?: vbFail(rootView, 2131364262)
            // Arguments are matched by position. Swapping two views of the same type would still
            // compile and bind the wrong widgets.
            StoryShareBinding(
                root,
                imageView,
                root,
                firstLayout,
                secondLayout,
                thirdLayout,
                firstText,
                secondText,
                thirdText,
                titleText
            )
        }

        1 -> {
            // Same inflate-then-look-up pattern as kind 0 with a smaller binding. The image and
            // title lookups use the same ids as in kind 0.
            val rootView = (source as ProductBottomSheet).layoutInflater.inflate(
                2131558532,
                null,
                false
            )

            val imageView = ViewBindings.findChildViewById<ImageView>(rootView, 2131362027)
                ?: vbFail(rootView, 2131362027)
            // As in kind 0, a non-LinearLayout root throws here, and root fills both the first and
            // third constructor slots.
            val root = rootView as LinearLayout
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(rootView, 2131363614)
                ?: vbFail(rootView, 2131363614)
            val titleText = ViewBindings.findChildViewById<TextView>(rootView, 2131364262)
                ?: vbFail(rootView, 2131364262)
            ProductBottomSheetBinding(
                root,
                imageView,
                root,
                recyclerView,
                titleText
            )
        }

        2 -> {
            // updateAfter ends up as the character offset where line maxLines - 1 (zero-based) of
            // the laid-out text ends, or 0 when that offset cannot be read.
            val eT = source as ExpandableTextView
            var updateAfter = 0
            try {
                val layout = eT.binding.text.layout
                // The layout is null until the text view has been laid out, which leaves
                // updateAfter at 0.
                if (layout != null) {
                    // getLineEnd gives the offset just past the line's last character. For
                    // example, maxLines 3 with line index 2 ending at 80 yields updateAfter 80.
                    updateAfter = layout.getLineEnd(eT.binding.text.maxLines - 1)
                }
            } catch (ignored: IndexOutOfBoundsException) {
            }

            // Only a split strictly inside the text leaves a tail. With 120 characters and
            // updateAfter 80, the tail is offsets 80 to 119 (40 characters). An updateAfter of 0
            // or 120 cuts nothing, so the expanded state is shown instead. eT.text!! is only
            // reached once updateAfter is positive.
            if (updateAfter > 0 && updateAfter < eT.text!!.length) {
                val after = eT.text!!.subSequence(updateAfter, eT.text!!.length)
                val binding = eT.binding
                binding.tvShortDescriptionEnd.text = after
                val endText = binding.tvShortDescriptionEnd
                // The same tail that was placed in tvShortDescriptionEnd is handed to the click
                // action, together with eT and code 9.
                endText.setClickAction(ClickAction(9, eT, after))
            } else {
                // Also reached when getLineEnd threw, because the catch leaves updateAfter at 0.
                eT.showExpanded()
            }
            Unit
        }

        3 -> {
            (source as ConfirmationDialog).run {
                // Inside run, binding and message are the dialog's own members, so the message
                // present at invoke time is what gets shown.
                binding.messageView.text = message
            }
            Unit
        }

        4 -> {
            // The largest binding. Every lookup runs before the constructor, so one missing id
            // aborts with nothing built.
            val rootView =
                (source as InAppBillingActivity).layoutInflater.inflate(
                    2131558452,
                    null,
                    false
                )

            // Lookups run in the order written. The first missing id throws, and the ids after it
            // are never checked.
            val appBarLayout = ViewBindings.findChildViewById<AppBarLayout>(rootView, 2131361927)
                ?: vbFail(rootView, 2131361927)
            val button = ViewBindings.findChildViewById<Button>(rootView, 2131362106)
                ?: vbFail(rootView, 2131362106)
            val detailText = ViewBindings.findChildViewById<TextView>(rootView, 2131362123)
                ?: vbFail(rootView, 2131362123)
            // Presence-only lookups like this one, and the later unassigned ImageView,
            // LinearLayout and TextView checks, can fail the inflation but add nothing to
            // InAppBillingBinding.
            ViewBindings.findChildViewById<CoordinatorLayout>(rootView, 2131362209)
                ?: vbFail(rootView, 2131362209)
            val collapsingToolbarLayout =
                ViewBindings.findChildViewById<CollapsingToolbarLayout>(rootView, 2131362221)
                    ?: vbFail(rootView, 2131362221)
            val firstFrame = ViewBindings.findChildViewById<FrameLayout>(rootView, 2131362484)
                ?: vbFail(rootView, 2131362484)
            val secondFrame = ViewBindings.findChildViewById<FrameLayout>(rootView, 2131362556)
                ?: vbFail(rootView, 2131362556)
            val thirdFrame = ViewBindings.findChildViewById<FrameLayout>(rootView, 2131362640)
                ?: vbFail(rootView, 2131362640)
            val imageView = ViewBindings.findChildViewById<ImageView>(rootView, 2131362735)
                ?: vbFail(rootView, 2131362735)
            ViewBindings.findChildViewById<ImageView>(rootView, 2131362752)
                ?: vbFail(rootView, 2131362752)
            val firstLayout = ViewBindings.findChildViewById<LinearLayout>(rootView, 2131362907)
                ?: vbFail(rootView, 2131362907)
            ViewBindings.findChildViewById<LinearLayout>(rootView, 2131362970)
                ?: vbFail(rootView, 2131362970)
            ViewBindings.findChildViewById<LinearLayout>(rootView, 2131362990)
                ?: vbFail(rootView, 2131362990)
            val secondLayout = ViewBindings.findChildViewById<LinearLayout>(rootView, 2131363010)
                ?: vbFail(rootView, 2131363010)
            val thirdLayout = ViewBindings.findChildViewById<LinearLayout>(rootView, 2131363015)
                ?: vbFail(rootView, 2131363015)
            val scrollView = ViewBindings.findChildViewById<NestedScrollView>(rootView, 2131363315)
                ?: vbFail(rootView, 2131363315)
            val firstLoading =
                ViewBindings.findChildViewById<AVLoadingIndicatorView>(rootView, 2131363382)
                    ?: vbFail(rootView, 2131363382)
            val secondLoading =
                ViewBindings.findChildViewById<AVLoadingIndicatorView>(rootView, 2131363398)
                    ?: vbFail(rootView, 2131363398)
            val thirdLoading =
                ViewBindings.findChildViewById<AVLoadingIndicatorView>(rootView, 2131363501)
                    ?: vbFail(rootView, 2131363501)
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(rootView, 2131363615)
                ?: vbFail(rootView, 2131363615)
            val toolbar = ViewBindings.findChildViewById<Toolbar>(rootView, 2131363956)
                ?: vbFail(rootView, 2131363956)
            val firstText = ViewBindings.findChildViewById<TextView>(rootView, 2131364033)
                ?: vbFail(rootView, 2131364033)
            val secondText = ViewBindings.findChildViewById<TextView>(rootView, 2131364049)
                ?: vbFail(rootView, 2131364049)
            ViewBindings.findChildViewById<TextView>(rootView, 2131364061)
                ?: vbFail(rootView, 2131364061)
            val thirdText = ViewBindings.findChildViewById<TextView>(rootView, 2131364077)
                ?: vbFail(rootView, 2131364077)
            val fourthText = ViewBindings.findChildViewById<TextView>(rootView, 2131364094)
                ?: vbFail(rootView, 2131364094)
            val fifthText = ViewBindings.findChildViewById<TextView>(rootView, 2131364107)
                ?: vbFail(rootView, 2131364107)
            val sixthText = ViewBindings.findChildViewById<TextView>(rootView, 2131364170)
                ?: vbFail(rootView, 2131364170)
            val titleText = ViewBindings.findChildViewById<TextView>(rootView, 2131364262)
                ?: vbFail(rootView, 2131364262)
            // The root must be a ConstraintLayout, unlike the LinearLayout roots of kinds 0, 1, 5
            // and 6. Because the cast runs after all lookups have passed, a wrong root type fails
            // last.
            InAppBillingBinding(
                rootView as ConstraintLayout,
                appBarLayout,
                button,
                detailText,
                collapsingToolbarLayout,
                firstFrame,
                secondFrame,
                thirdFrame,
                imageView,
                firstLayout,
                secondLayout,
                thirdLayout,
                scrollView,
                firstLoading,
                secondLoading,
                thirdLoading,
                recyclerView,
                toolbar,
                firstText,
                secondText,
                thirdText,
                fourthText,
                fifthText,
                sixthText,
                titleText
            )
        }

        5 -> {
            // Same pattern for SubscribeOtpActivity. The binding keeps the button, the edit text,
            // two loading indicators and two texts, while one LinearLayout and two TextViews are
            // presence checks only.
            val rootView =
                (source as SubscribeOtpActivity).layoutInflater.inflate(
                    2131558494,
                    null,
                    false
                )

            val button = ViewBindings.findChildViewById<Button>(rootView, 2131362156)
                ?: vbFail(rootView, 2131362156)
            val editText = ViewBindings.findChildViewById<EditText>(rootView, 2131362323)
                ?: vbFail(rootView, 2131362323)
            ViewBindings.findChildViewById<LinearLayout>(rootView, 2131362906)
                ?: vbFail(rootView, 2131362906)
            val firstLoading =
                ViewBindings.findChildViewById<AVLoadingIndicatorView>(rootView, 2131363499)
                    ?: vbFail(rootView, 2131363499)
            val secondLoading =
                ViewBindings.findChildViewById<AVLoadingIndicatorView>(rootView, 2131363507)
                    ?: vbFail(rootView, 2131363507)
            ViewBindings.findChildViewById<TextView>(rootView, 2131363898)
                ?: vbFail(rootView, 2131363898)
            ViewBindings.findChildViewById<TextView>(rootView, 2131363929)
                ?: vbFail(rootView, 2131363929)
            val firstText = ViewBindings.findChildViewById<TextView>(rootView, 2131364018)
                ?: vbFail(rootView, 2131364018)
            val secondText = ViewBindings.findChildViewById<TextView>(rootView, 2131364195)
                ?: vbFail(rootView, 2131364195)
            // As in kind 4, the root cast happens only at construction, after every lookup has
            // succeeded.
            SubscribeOtpBinding(
                rootView as LinearLayout,
                button,
                editText,
                firstLoading,
                secondLoading,
                firstText,
                secondText
            )
        }

        6 -> {
            // Same pattern for SubscribeTermsActivity, with one button and three texts.
            val rootView =
                (source as SubscribeTermsActivity).layoutInflater.inflate(
                    2131558496,
                    null,
                    false
                )

            val button = ViewBindings.findChildViewById<Button>(rootView, 2131362068)
                ?: vbFail(rootView, 2131362068)
            // Unlike kind 5, root is cast before the text lookups. As in kind 0, it fills two
            // slots of the binding.
            val root = rootView as LinearLayout
            val firstText = ViewBindings.findChildViewById<TextView>(rootView, 2131364142)
                ?: vbFail(rootView, 2131364142)
            val secondText = ViewBindings.findChildViewById<TextView>(rootView, 2131364236)
                ?: vbFail(rootView, 2131364236)
            val thirdText = ViewBindings.findChildViewById<TextView>(rootView, 2131364259)
                ?: vbFail(rootView, 2131364259)
            SubscribeTermsBinding(
                root,
                button,
                root,
                firstText,
                secondText,
                thirdText
            )
        }

        7 -> {
            // Same pattern for ContentActivity, whose root must be a CoordinatorLayout, as the
            // cast in the constructor call requires.
            val rootView =
                (source as ContentActivity).layoutInflater.inflate(2131558438, null, false)

            val contentView = ViewBindings.findChildViewById<ContentView>(rootView, 2131362232)
                ?: vbFail(rootView, 2131362232)
            val playerFab = ViewBindings.findChildViewById<FloatingActionButton>(rootView, 2131362390)
                ?: vbFail(rootView, 2131362390)
            val refreshLayout = ViewBindings.findChildViewById<SwipeRefreshLayout>(rootView, 2131363771)
                ?: vbFail(rootView, 2131363771)
            // The toolbar is found as a plain View and handed to AppBarBinding.bind. The binding
            // that returns becomes the last argument of ContentBinding.
            val toolbarView = ViewBindings.findChildViewById<View>(rootView, 2131363959)
                ?: vbFail(rootView, 2131363959)
            val toolbar = AppBarBinding.bind(toolbarView)
            // Arguments follow ContentBinding's constructor order: root, content view, floating
            // button, refresh layout, toolbar binding.
            ContentBinding(
                rootView as CoordinatorLayout,
                contentView,
                playerFab,
                refreshLayout,
                toolbar
            )
        }

        else -> {
            // Reads the presenter from the ContentView. With a null contentKey nothing is
            // requested and only Unit is returned.
            val presenter = (source as ContentView).presenter
            val key = presenter.contentKey
            if (key != null) {
                // The scheduled observable is stored on the presenter before subscribing, so the
                // presenter holds both the request and, after the next steps, its subscription.
                val observable = presenter.dataFacade.getContent(key).applySchedulers()
                presenter.contentObservable = observable
                // A PresenterFunction built with the presenter and code 5 is passed, together with
                // the observable and 1, to ad.h_2.
                val mapper = PresenterFunction(presenter, 5)
                // The result is subscribed with two ContentPresenterActions, codes 2 and 3, and
                // the returned subscription is stored in contentSubscription.
                presenter.contentSubscription = ad.h_2(observable, mapper, 1).subscribeBy(
                    ContentPresenterAction(presenter, 2),
                    ContentPresenterAction(presenter, 3)
                )
            }
            Unit
        }
    }

    /**
     * Returns Nothing so it can end any elvis chain. The message names the view through
     * getResourceName, which itself throws Resources.NotFoundException for an id with no resource.
     */
    private fun vbFail(rootView: View, id: Int): Nothing {
        val resourceName = rootView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
