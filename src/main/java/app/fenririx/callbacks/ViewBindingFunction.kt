/*
 * Builds view bindings and runs small UI actions for many screens through one callable object. A
 * caller creates ViewBindingFunction with the object to act on and an integer kind, and invoke()
 * hands control to one private method chosen by that kind. Each method casts target to the one
 * type it expects, so pairing a kind with a target of another type fails with ClassCastException.
 * The binding methods inflate a layout with no parent, look up each required child by id, and
 * throw through cvbNullPointerException at the first missing id, before any binding object is
 * made. The other kinds open a dialog, start a subscription, set padding or refresh-spinner
 * offsets, report the activity as fully drawn, or build a text line describing the app and the
 * device.
 */
package app.fenririx.callbacks

import app.catalog.presenter.ProductListPresenter
import app.catalog.presenter.RecentCallback
import app.landing.PlaylistProductView
import app.landing.ProductListView
import app.landing.ProductRefreshHandler
import app.bottomsheet.AddToPlaylistDialog
import app.artist.tagfilter.FilterBottomSheet
import app.artist.tagfilter.GroupViewHolder
import app.helpers.ViewUtils
import app.myprofile.ui.LanguageLabelBinder
import app.network.NetworkAwareInterceptor
import app.passcode.PasscodeDialog
import app.podcast.ui.PodcastViewHolder
import app.binding.AppBarBinding
import app.binding.DeleteAccountBinding
import app.binding.EditFenriRixBinding
import app.binding.EmailLoginBinding
import app.binding.FilterSheetBinding
import app.binding.FollowUserBinding
import app.binding.HpRegistrationSelectionBinding
import app.binding.IntroBinding
import app.binding.ActivityLoginBinding
import app.binding.LanguageSelectionBinding
import app.binding.ListScreenBinding
import app.binding.MobileOtpBinding
import app.binding.MobileVerifyBinding
import app.binding.MusicLanguagesBinding
import app.binding.PdfWebViewBinding
import app.binding.PlernLoginSelectionBinding
import app.binding.PlernStartupSelectionBinding
import app.binding.RecentBinding
import app.binding.RecentFeedScreenBinding
import app.binding.RoutingWebViewBinding
import app.binding.TourBinding
import app.binding.WebLoadingBinding
import util.ViewHelpers as PaddingUtils
import androidx.viewbinding.ViewBindings.findChildViewById
import androidx.activity.ComponentActivity
import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator
import com.galraro.R
import com.galraro.presentation.fenririx.view.EditFenriRixActivity
import com.galraro.presentation.feed.view.FollowUserActivity
import com.galraro.presentation.feed.view.FollowUserView
import com.galraro.presentation.feed.view.RecentFeedActivity
import com.galraro.presentation.feed.view.RecentFeedView
import com.galraro.presentation.initialisation.view.PreferencesOnboardingSelectorActivity
import com.galraro.presentation.main.view.HomeView
import com.galraro.presentation.main.view.RecentActivity
import com.galraro.presentation.myprofile.view.DeleteAccountActivity
import com.galraro.presentation.myprofile.view.MusicLanguagesActivity
import com.galraro.presentation.otp.view.ConsentWebViewActivity
import com.galraro.presentation.otp.view.LanguageSelectionActivity
import com.galraro.presentation.otp.view.MobileOtpActivity
import com.galraro.presentation.otp.view.MobileVerifyActivity
import com.galraro.presentation.tour.view.TourActivity
import com.galraro.presentation.tplogin.view.EmailLoginActivity
import com.galraro.presentation.tplogin.view.HPRegistrationSelectionActivity
import com.galraro.presentation.tplogin.view.PlernLoginSelectionActivity
import com.galraro.presentation.tplogin.view.PlernStartupSelectionActivity
import com.galraro.presentation.tplogin.view.RichLoginSelectionActivity
import com.galraro.presentation.view.HorizontalSeparator
import com.galraro.presentation.webview.view.PDFWebViewActivity
import com.galraro.presentation.webview.view.RoutingWebViewActivity
import com.wang.avi.AVLoadingIndicatorView
import app.resources.ResourceUtils
import androidx.core.content.pm.PackageInfoCompat

import android.content.pm.PackageManager
import android.os.Build
import android.util.TypedValue
import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import androidx.viewbinding.ViewBindings

/**
 * One Function0 shared by several screens: [kind] picks the view binding to inflate
 * or the small UI action to run on [target].
 */
class ViewBindingFunction(val target: Any, val kind: Int) : Function0<Any?> {

    /**
     * Returns whatever the chosen method returns: a binding object, a String, null, or Unit for
     * the action kinds. Kinds 0 to 28 each map to the method with the same number. Every other
     * value, including negative numbers and anything above 29, falls to invoke29, so an
     * out-of-range kind runs the podcast padding action instead of failing.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> return invoke0()
            1 -> return invoke1()
            2 -> return invoke2()
            3 -> return invoke3()
            4 -> return invoke4()
            5 -> return invoke5()
            6 -> return invoke6()
            7 -> return invoke7()
            8 -> return invoke8()
            9 -> return invoke9()
            10 -> return invoke10()
            11 -> return invoke11()
            12 -> return invoke12()
            13 -> return invoke13()
            14 -> return invoke14()
            15 -> return invoke15()
            16 -> return invoke16()
            17 -> return invoke17()
            18 -> return invoke18()
            19 -> return invoke19()
            20 -> return invoke20()
            21 -> return invoke21()
            22 -> return invoke22()
            23 -> return invoke23()
            24 -> return invoke24()
            25 -> return invoke25()
            26 -> return invoke26()
            27 -> return invoke27()
            28 -> return invoke28()
            else -> return invoke29()
        }
    }

    // Thrown when an inflated layout lacks a view the binding requires.
    private fun cvbNullPointerException(view: View, id: Int): Nothing =
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

    /**
     * Inflates with a null parent and attachToRoot set to false, so the returned root is not
     * attached to anything yet and the activity has to set it as its content. Each lookup returns
     * through the Nothing-typed helper when the view is absent, so the first missing id throws and
     * no later lookup runs.
     */
    private fun invoke0(): EditFenriRixBinding {
        val view = (target as EditFenriRixActivity).layoutInflater.inflate(2131558442, null,
            false)
        val button = findChildViewById<Button>(view, 2131362056) ?: return cvbNullPointerException(view, 2131362056)
        val textView = findChildViewById<TextView>(view, 2131362110) ?: return cvbNullPointerException(view, 2131362110)
        // The root is cast, not looked up. If the inflated view is not a CoordinatorLayout, this
        // throws ClassCastException, and the lookups that follow never run.
        val coordinatorLayout = view as CoordinatorLayout
        val editText = findChildViewById<EditText>(view, 2131362344) ?: return cvbNullPointerException(view, 2131362344)
        val editText2 = findChildViewById<EditText>(view, 2131362351) ?: return cvbNullPointerException(view, 2131362351)
        val frameLayout = findChildViewById<FrameLayout>(view, 2131362523) ?: return cvbNullPointerException(view, 2131362523)
        val frameLayout2 = findChildViewById<FrameLayout>(view, 2131362530) ?: return cvbNullPointerException(view, 2131362530)
        val linearLayout = findChildViewById<LinearLayout>(view, 2131362912) ?: return cvbNullPointerException(view, 2131362912)
        val frameLayout3 = findChildViewById<FrameLayout>(view, 2131362913) ?: return cvbNullPointerException(view, 2131362913)
        // These three results are discarded. The lookups only require the views to exist in the
        // layout; the binding does not receive them.
        findChildViewById<LinearLayout>(view, 2131362966) ?: return cvbNullPointerException(view, 2131362966)
        findChildViewById<LinearLayout>(view, 2131362967) ?: return cvbNullPointerException(view, 2131362967)
        findChildViewById<LinearLayout>(view, 2131363058) ?: return cvbNullPointerException(view, 2131363058)
        val appBarLayout = findChildViewById<AppBarLayout>(view, 2131363479) ?: return cvbNullPointerException(view, 2131363479)
        findChildViewById<CollapsingToolbarLayout>(view, 2131363480) ?: return cvbNullPointerException(view, 2131363480)
        val shapeableImageView = findChildViewById<ShapeableImageView>(view, 2131363482) ?: return cvbNullPointerException(view, 2131363482)
        findChildViewById<ImageView>(view, 2131363483) ?: return cvbNullPointerException(view, 2131363483)
        val aVLoadingIndicatorView = findChildViewById<AVLoadingIndicatorView>(view, 2131363488) ?: return cvbNullPointerException(view, 2131363488)
        val aVLoadingIndicatorView2 = findChildViewById<AVLoadingIndicatorView>(view, 2131363508) ?: return cvbNullPointerException(view, 2131363508)
        val toolbar = findChildViewById<Toolbar>(view, 2131363956) ?: return cvbNullPointerException(view, 2131363956)
        val textView2 = findChildViewById<TextView>(view, 2131364157) ?: return cvbNullPointerException(view, 2131364157)
        // The argument order must match the EditFenriRixBinding constructor. Many arguments
        // share a type, so a swap still compiles and binds the wrong view.
        return EditFenriRixBinding(coordinatorLayout, button, textView, editText, editText2, frameLayout,
            frameLayout2, linearLayout, frameLayout3, appBarLayout, shapeableImageView, aVLoadingIndicatorView,
            aVLoadingIndicatorView2, toolbar, textView2)
    }

    /**
     * Seven children are checked before the root is cast, so a missing child is reported before a
     * root of the wrong type would be.
     */
    private fun invoke1(): TourBinding {
        val inflate = (target as TourActivity).layoutInflater.inflate(2131558501, null, false)
        val button = findChildViewById<Button>(inflate, 2131362059) ?: return cvbNullPointerException(inflate, 2131362059)
        val button2 = findChildViewById<Button>(inflate, 2131362094) ?: return cvbNullPointerException(inflate, 2131362094)
        val button3 = findChildViewById<Button>(inflate, 2131362115) ?: return cvbNullPointerException(inflate, 2131362115)
        val frameLayout = findChildViewById<FrameLayout>(inflate, 2131362460) ?: return cvbNullPointerException(inflate, 2131362460)
        val indefinitePagerIndicator =
            findChildViewById<IndefinitePagerIndicator>(inflate, 2131363353) ?: return cvbNullPointerException(inflate, 2131363353)
        val tabLayout = findChildViewById<TabLayout>(inflate, 2131363857) ?: return cvbNullPointerException(inflate, 2131363857)
        val viewPager = findChildViewById<ViewPager2>(inflate, 2131364441) ?: return cvbNullPointerException(inflate, 2131364441)
        return TourBinding(inflate as CoordinatorLayout, button, button2, button3, frameLayout, indefinitePagerIndicator,
            tabLayout, viewPager)
    }

    /**
     * The app bar include is looked up as a plain View and handed to AppBarBinding.bind, so
     * FollowUserBinding holds a nested binding rather than the raw view. A missing include throws
     * here, before bind is called.
     */
    private fun invoke2(): FollowUserBinding {
        val inflate = (target as FollowUserActivity).layoutInflater.inflate(2131558448, null, false)
        val followUserView = findChildViewById<FollowUserView>(inflate, 2131362576) ?: return cvbNullPointerException(inflate, 2131362576)
        val appBar = AppBarBinding.bind(findChildViewById<View>(inflate, 2131363959) ?: return cvbNullPointerException(inflate, 2131363959))
        return FollowUserBinding(inflate as CoordinatorLayout, followUserView, appBar)
    }

    /**
     * Same shape as invoke2: one custom feed view plus the app bar include under the same id,
     * which both layouts must therefore keep.
     */
    private fun invoke3(): RecentFeedScreenBinding {
        val inflate = (target as RecentFeedActivity).layoutInflater.inflate(2131558480, null, false)
        val recentFeedView = findChildViewById<RecentFeedView>(inflate, 2131363542) ?: return cvbNullPointerException(inflate, 2131363542)
        val appBar = AppBarBinding.bind(findChildViewById<View>(inflate, 2131363959) ?: return cvbNullPointerException(inflate, 2131363959))
        return RecentFeedScreenBinding(inflate as CoordinatorLayout, recentFeedView, appBar)
    }

    /**
     * Numeric ids and R.id constants are checked in exactly the same way. The last three lookups
     * use named R.id fields, so removing those names from the resources stops compilation, while a
     * numeric id that no longer matches a view fails only at run time through the helper.
     */
    private fun invoke4(): EmailLoginBinding {
        val inflate = (target as EmailLoginActivity).layoutInflater.inflate(2131558458, null, false)
        val button = findChildViewById<Button>(inflate, 2131362070) ?: return cvbNullPointerException(inflate, 2131362070)
        val textInputEditText = findChildViewById<TextInputEditText>(inflate, 2131362353) ?: return cvbNullPointerException(inflate, 2131362353)
        val editText = findChildViewById<EditText>(inflate, 2131362360) ?: return cvbNullPointerException(inflate, 2131362360)
        val frameLayout = findChildViewById<FrameLayout>(inflate, 2131362492) ?: return cvbNullPointerException(inflate, 2131362492)
        val imageView = findChildViewById<ImageView>(inflate, 2131362723) ?: return cvbNullPointerException(inflate, 2131362723)
        // Together with the ImageView check below, these two lookups require views to exist but do
        // not pass them to EmailLoginBinding.
        findChildViewById<LinearLayout>(inflate, 2131362968) ?: return cvbNullPointerException(inflate, 2131362968)
        findChildViewById<LinearLayout>(inflate, 2131362997) ?: return cvbNullPointerException(inflate, 2131362997)
        val linearLayout = findChildViewById<LinearLayout>(inflate, 2131363157) ?: return cvbNullPointerException(inflate, 2131363157)
        findChildViewById<ImageView>(inflate, 2131363351) ?: return cvbNullPointerException(inflate, 2131363351)
        val aVLoadingIndicatorView = findChildViewById<AVLoadingIndicatorView>(inflate, 2131363384) ?: return cvbNullPointerException(inflate, 2131363384)
        val relativeLayout = findChildViewById<RelativeLayout>(inflate, 2131363580) ?: return cvbNullPointerException(inflate, 2131363580)
        val textInputLayout = findChildViewById<TextInputLayout>(inflate, 2131363947) ?: return cvbNullPointerException(inflate, 2131363947)
        val textView = findChildViewById<TextView>(inflate, 2131364086) ?: return cvbNullPointerException(inflate, 2131364086)
        val textView2 = findChildViewById<TextView>(inflate, 2131364127) ?: return cvbNullPointerException(inflate, 2131364127)
        val textView3 = findChildViewById<TextView>(inflate, 2131364262) ?: return cvbNullPointerException(inflate, 2131364262)
        val likeGoogle = findChildViewById<TextView>(inflate, R.id.likeGoogle) ?: return cvbNullPointerException(inflate, R.id.likeGoogle)
        val signInWithEmail = findChildViewById<Button>(inflate, R.id.btnSignInWithEmail) ?: return cvbNullPointerException(inflate, R.id.btnSignInWithEmail)
        val toolbar = findChildViewById<Toolbar>(inflate, R.id.toolbar) ?: return cvbNullPointerException(inflate, R.id.toolbar)
        // The binding takes the root and then fifteen children in the order they were looked up,
        // ending with the three views found through R.id.
        return EmailLoginBinding(inflate as CoordinatorLayout, button, textInputEditText, editText, frameLayout, imageView, linearLayout, aVLoadingIndicatorView, relativeLayout, textInputLayout, textView, textView2, textView3,
            likeGoogle, signInWithEmail, toolbar)
    }

    /**
     * Eight ids are checked, but only five children are passed along with the root. The
     * NestedScrollView and the two TextViews must still exist even though the binding does not
     * hold them.
     */
    private fun invoke5(): HpRegistrationSelectionBinding {
        val inflate = (target as HPRegistrationSelectionActivity).layoutInflater.inflate(2131558451, null, false)
        val button = findChildViewById<Button>(inflate, 2131362078) ?: return cvbNullPointerException(inflate, 2131362078)
        val button2 = findChildViewById<Button>(inflate, 2131362089) ?: return cvbNullPointerException(inflate, 2131362089)
        val imageView = findChildViewById<ImageView>(inflate, 2131362738) ?: return cvbNullPointerException(inflate, 2131362738)
        val imageView2 = findChildViewById<ImageView>(inflate, 2131362753) ?: return cvbNullPointerException(inflate, 2131362753)
        val linearLayout = findChildViewById<LinearLayout>(inflate, 2131362989) ?: return cvbNullPointerException(inflate, 2131362989)
        findChildViewById<NestedScrollView>(inflate, 2131363565) ?: return cvbNullPointerException(inflate, 2131363565)
        findChildViewById<TextView>(inflate, 2131364033) ?: return cvbNullPointerException(inflate, 2131364033)
        findChildViewById<TextView>(inflate, 2131364262) ?: return cvbNullPointerException(inflate, 2131364262)
        return HpRegistrationSelectionBinding(inflate as CoordinatorLayout, button, button2, imageView, imageView2, linearLayout)
    }

    /**
     * All twelve lookups are kept and passed in lookup order. The list holds pairs of the same
     * type (two FrameLayouts, two LinearLayouts, two loading indicators and four TextViews), so
     * their positions in the constructor call decide which field gets which view.
     */
    private fun invoke6(): PlernLoginSelectionBinding {
        val inflate = (target as PlernLoginSelectionActivity).layoutInflater.inflate(2131558469, null, false)
        val imageView = findChildViewById<ImageView>(inflate, 2131362066) ?: return cvbNullPointerException(inflate, 2131362066)
        val frameLayout = findChildViewById<FrameLayout>(inflate, 2131362479) ?: return cvbNullPointerException(inflate, 2131362479)
        val frameLayout2 = findChildViewById<FrameLayout>(inflate, 2131362497) ?: return cvbNullPointerException(inflate, 2131362497)
        val imageView2 = findChildViewById<ImageView>(inflate, 2131362753) ?: return cvbNullPointerException(inflate, 2131362753)
        val linearLayout = findChildViewById<LinearLayout>(inflate, 2131362989) ?: return cvbNullPointerException(inflate, 2131362989)
        val linearLayout2 = findChildViewById<LinearLayout>(inflate, 2131363003) ?: return cvbNullPointerException(inflate, 2131363003)
        val aVLoadingIndicatorView = findChildViewById<AVLoadingIndicatorView>(inflate, 2131363380) ?: return cvbNullPointerException(inflate, 2131363380)
        val aVLoadingIndicatorView2 = findChildViewById<AVLoadingIndicatorView>(inflate, 2131363386) ?: return cvbNullPointerException(inflate, 2131363386)
        val textView = findChildViewById<TextView>(inflate, 2131364132) ?: return cvbNullPointerException(inflate, 2131364132)
        val textView2 = findChildViewById<TextView>(inflate, 2131364133) ?: return cvbNullPointerException(inflate, 2131364133)
        val textView3 = findChildViewById<TextView>(inflate, 2131364139) ?: return cvbNullPointerException(inflate, 2131364139)
        val textView4 = findChildViewById<TextView>(inflate, 2131364156) ?: return cvbNullPointerException(inflate, 2131364156)
        return PlernLoginSelectionBinding(inflate as CoordinatorLayout, imageView, frameLayout, frameLayout2, imageView2, linearLayout, linearLayout2, aVLoadingIndicatorView, aVLoadingIndicatorView2, textView, textView2, textView3, textView4)
    }

    /**
     * Several ids match those in invoke6, so the two layouts share those id names, and removing
     * one of them from the resources breaks both kinds. Two lookups here only check presence; the
     * binding receives twelve children.
     */
    private fun invoke7(): PlernStartupSelectionBinding {
        val inflate = (target as PlernStartupSelectionActivity).layoutInflater.inflate(2131558470, null, false)
        val frameLayout = findChildViewById<FrameLayout>(inflate, 2131362479) ?: return cvbNullPointerException(inflate, 2131362479)
        val frameLayout2 = findChildViewById<FrameLayout>(inflate, 2131362483) ?: return cvbNullPointerException(inflate, 2131362483)
        val frameLayout3 = findChildViewById<FrameLayout>(inflate, 2131362497) ?: return cvbNullPointerException(inflate, 2131362497)
        val imageView = findChildViewById<ImageView>(inflate, 2131362723) ?: return cvbNullPointerException(inflate, 2131362723)
        val imageView2 = findChildViewById<ImageView>(inflate, 2131362753) ?: return cvbNullPointerException(inflate, 2131362753)
        findChildViewById<LinearLayout>(inflate, 2131362969) ?: return cvbNullPointerException(inflate, 2131362969)
        val linearLayout = findChildViewById<LinearLayout>(inflate, 2131362989) ?: return cvbNullPointerException(inflate, 2131362989)
        val linearLayout2 = findChildViewById<LinearLayout>(inflate, 2131363003) ?: return cvbNullPointerException(inflate, 2131363003)
        val aVLoadingIndicatorView = findChildViewById<AVLoadingIndicatorView>(inflate, 2131363380) ?: return cvbNullPointerException(inflate, 2131363380)
        val aVLoadingIndicatorView2 = findChildViewById<AVLoadingIndicatorView>(inflate, 2131363381) ?: return cvbNullPointerException(inflate, 2131363381)
        val aVLoadingIndicatorView3 = findChildViewById<AVLoadingIndicatorView>(inflate, 2131363386) ?: return cvbNullPointerException(inflate, 2131363386)
        findChildViewById<TextView>(inflate, 2131363690) ?: return cvbNullPointerException(inflate, 2131363690)
        val textView = findChildViewById<TextView>(inflate, 2131364093) ?: return cvbNullPointerException(inflate, 2131364093)
        val textView2 = findChildViewById<TextView>(inflate, 2131364139) ?: return cvbNullPointerException(inflate, 2131364139)
        return PlernStartupSelectionBinding(inflate as CoordinatorLayout, frameLayout, frameLayout2, frameLayout3, imageView, imageView2, linearLayout, linearLayout2, aVLoadingIndicatorView, aVLoadingIndicatorView2, aVLoadingIndicatorView3, textView, textView2)
    }

    /**
     * target must be a RichLoginSelectionActivity even though the binding class is
     * ActivityLoginBinding. Its lookups all run first, so a missing view surfaces through
     * cvbNullPointerException in this class.
     */
    private fun invoke8(): ActivityLoginBinding {
        val inflate = (target as RichLoginSelectionActivity).layoutInflater.inflate(2131558486, null, false)
        val button = findChildViewById<Button>(inflate, 2131362069) ?: return cvbNullPointerException(inflate, 2131362069)
        val frameLayout = findChildViewById<FrameLayout>(inflate, 2131362475) ?: return cvbNullPointerException(inflate, 2131362475)
        val frameLayout2 = findChildViewById<FrameLayout>(inflate, 2131362479) ?: return cvbNullPointerException(inflate, 2131362479)
        val frameLayout3 = findChildViewById<FrameLayout>(inflate, 2131362480) ?: return cvbNullPointerException(inflate, 2131362480)
        val frameLayout4 = findChildViewById<FrameLayout>(inflate, 2131362486) ?: return cvbNullPointerException(inflate, 2131362486)
        val frameLayout5 = findChildViewById<FrameLayout>(inflate, 2131362497) ?: return cvbNullPointerException(inflate, 2131362497)
        val frameLayout6 = findChildViewById<FrameLayout>(inflate, 2131362564) ?: return cvbNullPointerException(inflate, 2131362564)
        val frameLayout7 = findChildViewById<FrameLayout>(inflate, 2131362565) ?: return cvbNullPointerException(inflate, 2131362565)
        val imageView = findChildViewById<ImageView>(inflate, 2131362723) ?: return cvbNullPointerException(inflate, 2131362723)
        val imageView2 = findChildViewById<ImageView>(inflate, 2131362753) ?: return cvbNullPointerException(inflate, 2131362753)
        val relativeLayout = findChildViewById<RelativeLayout>(inflate, 2131362989) ?: return cvbNullPointerException(inflate, 2131362989)
        val linearLayout = findChildViewById<LinearLayout>(inflate, 2131363003) ?: return cvbNullPointerException(inflate, 2131363003)
        val linearLayout2 = findChildViewById<LinearLayout>(inflate, 2131363048) ?: return cvbNullPointerException(inflate, 2131363048)
        val linearLayout3 = findChildViewById<LinearLayout>(inflate, 2131363083) ?: return cvbNullPointerException(inflate, 2131363083)
        findChildViewById<ImageView>(inflate, 2131363351) ?: return cvbNullPointerException(inflate, 2131363351)
        findChildViewById<AVLoadingIndicatorView>(inflate, 2131363379) ?: return cvbNullPointerException(inflate, 2131363379)
        val aVLoadingIndicatorView = findChildViewById<AVLoadingIndicatorView>(inflate, 2131363380) ?: return cvbNullPointerException(inflate, 2131363380)
        val aVLoadingIndicatorView2 = findChildViewById<AVLoadingIndicatorView>(inflate, 2131363386) ?: return cvbNullPointerException(inflate, 2131363386)
        val textView = findChildViewById<TextView>(inflate, 2131363991) ?: return cvbNullPointerException(inflate, 2131363991)
        val textView2 = findChildViewById<TextView>(inflate, 2131364015) ?: return cvbNullPointerException(inflate, 2131364015)
        val textView3 = findChildViewById<TextView>(inflate, 2131364033) ?: return cvbNullPointerException(inflate, 2131364033)
        findChildViewById<TextView>(inflate, 2131364048) ?: return cvbNullPointerException(inflate, 2131364048)
        val textView4 = findChildViewById<TextView>(inflate, 2131364079) ?: return cvbNullPointerException(inflate, 2131364079)
        val textView5 = findChildViewById<TextView>(inflate, 2131364139) ?: return cvbNullPointerException(inflate, 2131364139)
        val textView6 = findChildViewById<TextView>(inflate, 2131364262) ?: return cvbNullPointerException(inflate, 2131364262)
        val textView7 = findChildViewById<TextView>(inflate, 2131364267) ?: return cvbNullPointerException(inflate, 2131364267)
        val textView8 = findChildViewById<TextView>(inflate, 2131364268) ?: return cvbNullPointerException(inflate, 2131364268)
        // Every view checked above is there, so bind finds them all.
        return ActivityLoginBinding.bind(inflate)
    }

    /**
     * The AppBarLayout has to exist but is not kept; the binding holds only the RecyclerView and
     * the Toolbar besides the root.
     */
    private fun invoke9(): ListScreenBinding {
        val inflate = (target as PreferencesOnboardingSelectorActivity).layoutInflater.inflate(2131558474, null, false)
        val recyclerView = findChildViewById<RecyclerView>(inflate, 2131363614) ?: return cvbNullPointerException(inflate, 2131363614)
        val toolbar = findChildViewById<Toolbar>(inflate, 2131363956) ?: return cvbNullPointerException(inflate, 2131363956)
        findChildViewById<AppBarLayout>(inflate, 2131363959) ?: return cvbNullPointerException(inflate, 2131363959)
        return ListScreenBinding(inflate as CoordinatorLayout, recyclerView, toolbar)
    }

    /**
     * Forwards to LanguageLabelBinder.invoke() and ignores its result, so invoke() returns Unit
     * for this kind.
     */
    private fun invoke10() {
        (target as LanguageLabelBinder).invoke()
    }

    /**
     * Opens an add-to-playlist dialog that uses the context of the presenter's view.
     */
    private fun invoke11() {
        val presenter = target as ProductListPresenter
        val productlist = presenter.view
        // The result callback creates a new ProductRefreshHandler of kind 1 over the same view for
        // every result, so each result the dialog reports is sent back to that view.
        val addToPlaylistDialog = AddToPlaylistDialog(
            productlist.getContext(),
            onResult = { ProductRefreshHandler(productlist, 1).invoke(it) },
        )
        // No reference to the dialog is kept here, so after show() returns only the dialog's own
        // callback links it back to the view.
        addToPlaylistDialog.show()
    }

    private fun invoke12() {
        val homeView = target as HomeView
        // Status bar height in pixels plus 32dp converted with the display density and truncated
        // to Int. At density 2.0 with a 48 px status bar this gives 48 + 64 = 112.
        val dimension = ViewUtils.getStatusBarHeight(homeView.context) +
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32f, homeView.resources.displayMetrics).toInt()

        val binding = homeView.binding
        // Adds the toolbar height and the header root's current laid-out height. Continuing the
        // example, a 112 px toolbar and a 200 px header give 112 + 112 + 200 = 424. If the header
        // has not been laid out yet, its height reads 0 and the offset is smaller.
        val height = dimension + ViewUtils.getToolbarHeight(homeView.context) + binding.header.root.height

        // The refresh spinner scales in from the top down to the content below the header.
        val swipeRefreshLayout: SwipeRefreshLayout = binding.swipeRefreshLayout
        swipeRefreshLayout.setProgressViewOffset(true, 0, height)
    }

    /**
     * Delegates to another ViewBindingFunction held as target. That inner object's own kind
     * decides what runs, its result is dropped, and this kind therefore returns Unit.
     */
    private fun invoke13() {
        (target as ViewBindingFunction).invoke()
    }

    /**
     * The first child is taken as a plain View with no narrower type and stored in the binding
     * next to the TabLayout, Toolbar, TextView and ViewPager2.
     */
    private fun invoke14(): RecentBinding {
        val inflate = (target as RecentActivity).layoutInflater.inflate(2131558479, null, false)
        val view = findChildViewById<View>(inflate, 2131363855) ?: return cvbNullPointerException(inflate, 2131363855)
        val tabLayout = findChildViewById<TabLayout>(inflate, 2131363857) ?: return cvbNullPointerException(inflate, 2131363857)
        val toolbar = findChildViewById<Toolbar>(inflate, 2131363956) ?: return cvbNullPointerException(inflate, 2131363956)
        val textView = findChildViewById<TextView>(inflate, 2131364265) ?: return cvbNullPointerException(inflate, 2131364265)
        val viewPager = findChildViewById<ViewPager2>(inflate, 2131364449) ?: return cvbNullPointerException(inflate, 2131364449)
        return RecentBinding(inflate as CoordinatorLayout, view, tabLayout, toolbar, textView, viewPager)
    }

    /**
     * target is a PlaylistProductView; the work happens on the presenter it exposes.
     */
    private fun invoke15() {
        val presenter = target as PlaylistProductView

        val recentPresenter = presenter.presenter
        // The load is stored on the presenter before the subscription starts, so presenter code
        // that reads recentLoad sees the same object the subscription was made with.
        val recentLoad = recentPresenter.loadRecent()
        recentPresenter.recentLoad = recentLoad

        // Two RecentCallback instances, of kinds 4 and 5, bound to the same presenter, are passed
        // as the two handlers. Each call of this kind overwrites both presenter fields with the
        // newest load and subscription.
        recentPresenter.recentLoadSubscription =
            ViewUtils.subscribe(
                recentLoad,
                RecentCallback(recentPresenter, 4),
                RecentCallback(recentPresenter, 5)
            )
    }

    /**
     * Builds one line describing the app and the device. Each part that cannot be read has its own
     * fixed fallback text, so the method returns a full string even when package lookups fail.
     */
    private fun invoke16(): String {
        val networkAwareInterceptor = target as NetworkAwareInterceptor
        val context = networkAwareInterceptor.context
        val packageManager: PackageManager = context.packageManager
        // Keeps this fallback when the package lookup throws NameNotFoundException. If versionName
        // comes back null, the concatenation below prints the text null for it.
        var str: String? = "nameNotFound"
        try {
            str = ViewUtils.getPackageInfo(context, context.getPackageName()).versionName
        } catch (unused: PackageManager.NameNotFoundException) {
        }
        var str2: String = "versionCodeNotFound"

        // Package info is fetched a second time to get the long version code. A failure here keeps
        // its own fallback whatever happened to the name lookup, so one part can show a real value
        // while the other shows its fallback.
        try {
            str2 = PackageInfoCompat.getLongVersionCode(ViewUtils.getPackageInfo(context, context.getPackageName())).toString()
        } catch (unused2: PackageManager.NameNotFoundException) {
        }
        // The leading label comes from a string resource, so its text can differ by locale.
        val string: String = context.getString(2131951720)

        // A null installer name becomes StandAloneInstall. The packageManager fetched above is
        // used only here.
        val str3: String = ViewUtils.getInstallerPackageName(packageManager, context) ?: "StandAloneInstall"
        // For label L, version 2.3, code 45 and installer X, this gives: L / 2.3(45); X; (Maker;
        // Model; SDK 33; Android 13). The manufacturer, model, SDK level and release come from
        // Build.
        return string + " / " + str + "(" + str2 + "); " + str3 + "; (" + Build.MANUFACTURER + "; " + Build.MODEL + "; " + "SDK " + Build.VERSION.SDK_INT + "; " + "Android " + Build.VERSION.RELEASE + ")"
    }

    /**
     * The app bar include here uses a different id from invoke2 and invoke3 and is bound through
     * AppBarBinding.bind. The LinearLayout lookup only checks presence; eight children follow the
     * root into the binding.
     */
    private fun invoke17(): DeleteAccountBinding {
        val inflate = (target as DeleteAccountActivity).layoutInflater.inflate(2131558440, null, false)
        val button = findChildViewById<Button>(inflate, 2131362072) ?: return cvbNullPointerException(inflate, 2131362072)
        val frameLayout = findChildViewById<FrameLayout>(inflate, 2131362523) ?: return cvbNullPointerException(inflate, 2131362523)
        val imageView = findChildViewById<ImageView>(inflate, 2131362787) ?: return cvbNullPointerException(inflate, 2131362787)
        findChildViewById<LinearLayout>(inflate, 2131362966) ?: return cvbNullPointerException(inflate, 2131362966)
        val aVLoadingIndicatorView = findChildViewById<AVLoadingIndicatorView>(inflate, 2131363376) ?: return cvbNullPointerException(inflate, 2131363376)
        val shapeableImageView = findChildViewById<ShapeableImageView>(inflate, 2131363482) ?: return cvbNullPointerException(inflate, 2131363482)
        val imageView2 = findChildViewById<ImageView>(inflate, 2131363485) ?: return cvbNullPointerException(inflate, 2131363485)
        val appBar = AppBarBinding.bind(findChildViewById<View>(inflate, 2131363961) ?: return cvbNullPointerException(inflate, 2131363961))
        val textView = findChildViewById<TextView>(inflate, 2131364032) ?: return cvbNullPointerException(inflate, 2131364032)
        return DeleteAccountBinding(inflate as CoordinatorLayout, button, frameLayout, imageView, aVLoadingIndicatorView, shapeableImageView, imageView2, appBar, textView)
    }

    /**
     * Every lookup is kept. The four children are passed in lookup order after the root.
     */
    private fun invoke18(): MusicLanguagesBinding {
        val inflate = (target as MusicLanguagesActivity).layoutInflater.inflate(2131558462, null, false)
        val textView = findChildViewById<TextView>(inflate, 2131362168) ?: return cvbNullPointerException(inflate, 2131362168)
        val aVLoadingIndicatorView = findChildViewById<AVLoadingIndicatorView>(inflate, 2131363487) ?: return cvbNullPointerException(inflate, 2131363487)
        val recyclerView = findChildViewById<RecyclerView>(inflate, 2131363556) ?: return cvbNullPointerException(inflate, 2131363556)
        val toolbar = findChildViewById<Toolbar>(inflate, 2131363956) ?: return cvbNullPointerException(inflate, 2131363956)
        return MusicLanguagesBinding(inflate as CoordinatorLayout, textView, aVLoadingIndicatorView, recyclerView, toolbar)
    }

    /**
     * Unlike most kinds here, this one needs a FrameLayout root, so the layout's top-level element
     * has to stay a FrameLayout.
     */
    private fun invoke19(): WebLoadingBinding {
        val inflate = (target as ConsentWebViewActivity).layoutInflater.inflate(2131558502, null, false)
        val aVLoadingIndicatorView = findChildViewById<AVLoadingIndicatorView>(inflate, 2131363487) ?: return cvbNullPointerException(inflate, 2131363487)
        val webView = findChildViewById<WebView>(inflate, 2131364458) ?: return cvbNullPointerException(inflate, 2131364458)
        return WebLoadingBinding(inflate as FrameLayout, aVLoadingIndicatorView, webView)
    }

    /**
     * The ImageView lookup only checks presence. The binding gets eight children: the two
     * RelativeLayouts and the three TextViews are passed in lookup order.
     */
    private fun invoke20(): LanguageSelectionBinding {
        val inflate = (target as LanguageSelectionActivity).layoutInflater.inflate(2131558455, null, false)
        val frameLayout = findChildViewById<FrameLayout>(inflate, 2131362499) ?: return cvbNullPointerException(inflate, 2131362499)
        val linearLayout = findChildViewById<LinearLayout>(inflate, 2131362892) ?: return cvbNullPointerException(inflate, 2131362892)
        findChildViewById<ImageView>(inflate, 2131363351) ?: return cvbNullPointerException(inflate, 2131363351)
        val aVLoadingIndicatorView = findChildViewById<AVLoadingIndicatorView>(inflate, 2131363387) ?: return cvbNullPointerException(inflate, 2131363387)
        val relativeLayout = findChildViewById<RelativeLayout>(inflate, 2131363580) ?: return cvbNullPointerException(inflate, 2131363580)
        val relativeLayout2 = findChildViewById<RelativeLayout>(inflate, 2131363582) ?: return cvbNullPointerException(inflate, 2131363582)
        val textView = findChildViewById<TextView>(inflate, 2131364033) ?: return cvbNullPointerException(inflate, 2131364033)
        val textView2 = findChildViewById<TextView>(inflate, 2131364147) ?: return cvbNullPointerException(inflate, 2131364147)
        val textView3 = findChildViewById<TextView>(inflate, 2131364262) ?: return cvbNullPointerException(inflate, 2131364262)
        return LanguageSelectionBinding(inflate as CoordinatorLayout, frameLayout, linearLayout, aVLoadingIndicatorView, relativeLayout, relativeLayout2, textView, textView2, textView3)
    }

    /**
     * Checks each view itself and then returns MobileOtpBinding.bind on the same root. A missing
     * view is therefore reported by this class's helper before bind runs, and the returned object
     * is whatever bind builds from the root.
     */
    private fun invoke21(): MobileOtpBinding {
        val inflate = (target as MobileOtpActivity).layoutInflater.inflate(2131558460, null, false)
        val editText = findChildViewById<EditText>(inflate, 2131362354) ?: return cvbNullPointerException(inflate, 2131362354)
        val frameLayout = findChildViewById<FrameLayout>(inflate, 2131362566) ?: return cvbNullPointerException(inflate, 2131362566)
        val imageView = findChildViewById<ImageView>(inflate, 2131362723) ?: return cvbNullPointerException(inflate, 2131362723)
        val linearLayout = findChildViewById<LinearLayout>(inflate, 2131362905) ?: return cvbNullPointerException(inflate, 2131362905)
        findChildViewById<LinearLayout>(inflate, 2131363049) ?: return cvbNullPointerException(inflate, 2131363049)
        findChildViewById<ImageView>(inflate, 2131363351) ?: return cvbNullPointerException(inflate, 2131363351)
        val aVLoadingIndicatorView = findChildViewById<AVLoadingIndicatorView>(inflate, 2131363401) ?: return cvbNullPointerException(inflate, 2131363401)
        val aVLoadingIndicatorView2 = findChildViewById<AVLoadingIndicatorView>(inflate, 2131363507) ?: return cvbNullPointerException(inflate, 2131363507)
        val relativeLayout = findChildViewById<RelativeLayout>(inflate, 2131363580) ?: return cvbNullPointerException(inflate, 2131363580)
        val textView = findChildViewById<TextView>(inflate, 2131364195) ?: return cvbNullPointerException(inflate, 2131364195)
        val textView2 = findChildViewById<TextView>(inflate, 2131364262) ?: return cvbNullPointerException(inflate, 2131364262)
        val textView3 = findChildViewById<TextView>(inflate, 2131364274) ?: return cvbNullPointerException(inflate, 2131364274)
        return MobileOtpBinding.bind(inflate)
    }

    /**
     * Follows the invoke21 pattern: local lookups first, including three presence-only checks,
     * then MobileVerifyBinding.bind on the root.
     */
    private fun invoke22(): MobileVerifyBinding {
        val inflate = (target as MobileVerifyActivity).layoutInflater.inflate(2131558461, null, false)
        val editText = findChildViewById<EditText>(inflate, 2131362350) ?: return cvbNullPointerException(inflate, 2131362350)
        val frameLayout = findChildViewById<FrameLayout>(inflate, 2131362462) ?: return cvbNullPointerException(inflate, 2131362462)
        val imageView = findChildViewById<ImageView>(inflate, 2131362723) ?: return cvbNullPointerException(inflate, 2131362723)
        val linearLayout = findChildViewById<LinearLayout>(inflate, 2131362991) ?: return cvbNullPointerException(inflate, 2131362991)
        findChildViewById<LinearLayout>(inflate, 2131363050) ?: return cvbNullPointerException(inflate, 2131363050)
        findChildViewById<LinearLayout>(inflate, 2131363052) ?: return cvbNullPointerException(inflate, 2131363052)
        findChildViewById<ImageView>(inflate, 2131363351) ?: return cvbNullPointerException(inflate, 2131363351)
        val aVLoadingIndicatorView = findChildViewById<AVLoadingIndicatorView>(inflate, 2131363373) ?: return cvbNullPointerException(inflate, 2131363373)
        val relativeLayout = findChildViewById<RelativeLayout>(inflate, 2131363580) ?: return cvbNullPointerException(inflate, 2131363580)
        val textView = findChildViewById<TextView>(inflate, 2131364017) ?: return cvbNullPointerException(inflate, 2131364017)
        val textView2 = findChildViewById<TextView>(inflate, 2131364020) ?: return cvbNullPointerException(inflate, 2131364020)
        val textView3 = findChildViewById<TextView>(inflate, 2131364262) ?: return cvbNullPointerException(inflate, 2131364262)
        return MobileVerifyBinding.bind(inflate)
    }

    /**
     * target is a FilterBottomSheet, whose layoutInflater is used for inflation.
     */
    private fun invoke23(): FilterSheetBinding {
        val inflate = (target as FilterBottomSheet).layoutInflater.inflate(2131558531, null, false)
        val textView = findChildViewById<TextView>(inflate, 2131362057) ?: return cvbNullPointerException(inflate, 2131362057)
        // The root is cast to LinearLayout and then passed twice, as the root and as the third
        // argument, so both of those binding fields refer to the same view.
        val linearLayout = inflate as LinearLayout
        val recyclerView = findChildViewById<RecyclerView>(inflate, 2131363605) ?: return cvbNullPointerException(inflate, 2131363605)
        return FilterSheetBinding(linearLayout, textView, linearLayout, recyclerView)
    }

    /**
     * Passes the group's separator to ViewUtils.show with null as the second argument. The cast
     * requires binding.separator to be a HorizontalSeparator.
     */
    private fun invoke24() {
        ViewUtils.show((target as GroupViewHolder).binding.separator as HorizontalSeparator, null)
    }

    /**
     * target is a PasscodeDialog. The binding gets a ConstraintLayout, an EditText, five
     * FrameLayouts, five ImageViews and four TextViews, in id order. Four more views are required
     * to exist but are not kept.
     */
    private fun invoke25(): IntroBinding {
        val inflate = (target as PasscodeDialog).layoutInflater.inflate(2131558530, null, false)
        val constraintLayout = findChildViewById<ConstraintLayout>(inflate, 2131362209) ?: return cvbNullPointerException(inflate, 2131362209)
        val editText = findChildViewById<EditText>(inflate, 2131362352) ?: return cvbNullPointerException(inflate, 2131362352)
        val frameLayout = findChildViewById<FrameLayout>(inflate, 2131362502) ?: return cvbNullPointerException(inflate, 2131362502)
        val frameLayout2 = findChildViewById<FrameLayout>(inflate, 2131362503) ?: return cvbNullPointerException(inflate, 2131362503)
        val frameLayout3 = findChildViewById<FrameLayout>(inflate, 2131362504) ?: return cvbNullPointerException(inflate, 2131362504)
        val frameLayout4 = findChildViewById<FrameLayout>(inflate, 2131362505) ?: return cvbNullPointerException(inflate, 2131362505)
        val frameLayout5 = findChildViewById<FrameLayout>(inflate, 2131362506) ?: return cvbNullPointerException(inflate, 2131362506)
        val imageView = findChildViewById<ImageView>(inflate, 2131362715) ?: return cvbNullPointerException(inflate, 2131362715)
        val imageView2 = findChildViewById<ImageView>(inflate, 2131362716) ?: return cvbNullPointerException(inflate, 2131362716)
        val imageView3 = findChildViewById<ImageView>(inflate, 2131362717) ?: return cvbNullPointerException(inflate, 2131362717)
        val imageView4 = findChildViewById<ImageView>(inflate, 2131362718) ?: return cvbNullPointerException(inflate, 2131362718)
        val imageView5 = findChildViewById<ImageView>(inflate, 2131362733) ?: return cvbNullPointerException(inflate, 2131362733)
        // The root is cast in the middle of the lookups, so a root that is not a LinearLayout
        // throws ClassCastException before the later checks run.
        val linearLayout = inflate as LinearLayout
        findChildViewById<LinearLayout>(inflate, 2131363157) ?: return cvbNullPointerException(inflate, 2131363157)
        findChildViewById<TextView>(inflate, 2131364049) ?: return cvbNullPointerException(inflate, 2131364049)
        val textView = findChildViewById<TextView>(inflate, 2131364158) ?: return cvbNullPointerException(inflate, 2131364158)
        val textView2 = findChildViewById<TextView>(inflate, 2131364159) ?: return cvbNullPointerException(inflate, 2131364159)
        val textView3 = findChildViewById<TextView>(inflate, 2131364160) ?: return cvbNullPointerException(inflate, 2131364160)
        val textView4 = findChildViewById<TextView>(inflate, 2131364161) ?: return cvbNullPointerException(inflate, 2131364161)
        findChildViewById<TextView>(inflate, 2131364162) ?: return cvbNullPointerException(inflate, 2131364162)
        findChildViewById<TextView>(inflate, 2131364262) ?: return cvbNullPointerException(inflate, 2131364262)
        return IntroBinding(linearLayout, constraintLayout, editText, frameLayout, frameLayout2, frameLayout3, frameLayout4, frameLayout5, imageView, imageView2, imageView3, imageView4, imageView5, textView, textView2, textView3, textView4)
    }

    /**
     * reportFullyDrawn tells the platform that this activity has finished drawing its content,
     * which marks the end of startup timing.
     */
    private fun invoke26(): Any? {
        (target as ComponentActivity).reportFullyDrawn()
        // This is the only kind that returns an explicit null. The action kinds return Unit.
        return null
    }

    private fun invoke27(): PdfWebViewBinding {
        val inflate = (target as PDFWebViewActivity).getLayoutInflater().inflate(2131558466, null, false)
        // The value named webView is looked up as an AVLoadingIndicatorView, and the WebView is
        // the value named viewH. The binding takes them in that order, the loading indicator
        // first.
        val webView = findChildViewById<AVLoadingIndicatorView>(inflate, 2131363487)
            ?: return cvbNullPointerException(inflate, 2131363487)
        // Same app bar include id as invoke17, bound into a nested AppBarBinding.
        val appBarBinding = AppBarBinding.bind(findChildViewById<View>(inflate, 2131363961)
            ?: return cvbNullPointerException(inflate, 2131363961))

        val viewH = findChildViewById<WebView>(inflate, 2131364458)
            ?: return cvbNullPointerException(inflate, 2131364458)
        return PdfWebViewBinding(inflate as CoordinatorLayout, webView, appBarBinding, viewH)
    }

    /**
     * Same ids and lookup order as invoke27. Only the activity type, the layout and the binding
     * class differ, so the two layouts must keep those shared ids.
     */
    private fun invoke28(): RoutingWebViewBinding {
        val inflate = (target as RoutingWebViewActivity).getLayoutInflater().inflate(2131558487, null, false)
        val webView = findChildViewById<AVLoadingIndicatorView>(inflate, 2131363487)
            ?: return cvbNullPointerException(inflate, 2131363487)
        val appBarBinding = AppBarBinding.bind(findChildViewById<View>(inflate, 2131363961)
            ?: return cvbNullPointerException(inflate, 2131363961))

        val viewH = findChildViewById<WebView>(inflate, 2131364458)
            ?: return cvbNullPointerException(inflate, 2131364458)
        return RoutingWebViewBinding(inflate as CoordinatorLayout, webView, appBarBinding, viewH)
    }

    /**
     * Also reached for every kind outside 0 to 28, because it is the else branch of invoke().
     */
    private fun invoke29() {
        val podcastViewHolder = target as PodcastViewHolder
        // Hides the progress view through ViewUtils.hide, passing null and 3 as the extra
        // arguments.
        ViewUtils.hide(podcastViewHolder.binding.progressView, null, 3)

        val binding = podcastViewHolder.binding
        // measure(0, 0) passes MeasureSpec value 0, whose mode is UNSPECIFIED, so measuredWidth
        // holds the leading view's wrap-content width even before layout.
        binding.leadingView.measure(0, 0)
        val fadingEdgeRecyclerView = binding.recyclerView
        // Left padding is the leading view's width minus the content side margin. A 120 px leading
        // view with a 16 px margin gives 104 px. A leading view narrower than the margin yields a
        // negative value.
        val paddingPrevious = binding.leadingView.measuredWidth - ResourceUtils.dimenPx(R.dimen.content_side_margin, binding.root.getContext())
        // setPaddingLeft comes from util.ViewHelpers, imported under the name PaddingUtils.
        PaddingUtils.setPaddingLeft(fadingEdgeRecyclerView, paddingPrevious)
        fadingEdgeRecyclerView.setLeftFadingEdgeEnabled(true)
        val paddingStart = ResourceUtils.dimenPx(R.dimen.content_side_margin, binding.root.getContext())
        // The fade length equals the side margin, 16 px in the example above, so the left fade
        // covers a strip as wide as the margin.
        fadingEdgeRecyclerView.setFadingEdgeLength(paddingStart)
    }
}
