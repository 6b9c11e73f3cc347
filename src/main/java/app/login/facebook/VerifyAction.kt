/*
 * No-argument actions for the email verification screen, selected by kind. Kinds 0 and 1 open the
 * email login screen and the registration selection screen. Kind 2 builds the terms text with two
 * clickable links that run kinds 4 and 5. Kind 3 inflates the layout and returns its binding. Kind
 * 4 fetches the terms through the presenter, and any other kind opens a URI taken from a string
 * resource through the router. Only kind 3 returns something other than Unit.
 */
package app.login.facebook

import app.binding.EmailVerifyBinding
import app.helpers.ViewUtils
import app.intent.IntentInitializer
import app.login.EmailVerifyCallback
import app.ui.callbacks.DelegatingAdapter as PresenterCallback
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewbinding.ViewBindings
import com.galraro.data.user.UserRepository
import com.galraro.presentation.tplogin.view.EmailLoginActivity
import com.galraro.presentation.tplogin.view.EmailVerifyActivity
import com.galraro.presentation.tplogin.view.HPRegistrationSelectionActivity
import com.wang.avi.AVLoadingIndicatorView

class VerifyAction(private val activity: EmailVerifyActivity, private val kind: Int) : () -> Any {

    override fun invoke(): Any {
        when (kind) {
            0 -> {
                ViewUtils.startActivity(activity, EmailLoginActivity::class, false, IntentInitializer(20))
                return Unit
            }
            1 -> {
                ViewUtils.startActivity(activity, HPRegistrationSelectionActivity::class, false, IntentInitializer(21))
                return Unit
            }
            2 -> {
                val termsText = activity.binding.thirdText
                // Only the lead text is appended directly; the two link texts reach the builder
                // only through applyClickableSpan, which receives that lead text along with each
                // link's text and action.
                val builder = SpannableStringBuilder()
                val preLinkText = activity.getString(2131952242)
                builder.append(preLinkText)
                activity.applyClickableSpan(builder, preLinkText, activity.getString(2131952244), VerifyAction(activity, 4))
                activity.applyClickableSpan(builder, preLinkText, activity.getString(2131952243), VerifyAction(activity, 5))
                termsText.text = builder
                // Without LinkMovementMethod the TextView does not pass taps to ClickableSpans, so
                // the links would not respond.
                activity.binding.thirdText.movementMethod = LinkMovementMethod.getInstance()
                return Unit
            }
            3 -> {
                // Inflates the email verification layout and binds its views.
                val view = activity.layoutInflater.inflate(2131558445, null, false)
                // id always holds the view ID about to be looked up, so when a lookup returns null
                // the error below names exactly that missing view.
                var id = 2131362347
                // Lookups run in a fixed order and stop at the first missing child. For example,
                // if the FrameLayout is absent, id stays at its ID and later views are never
                // searched.
                val editText = ViewBindings.findChildViewById<EditText>(view, 2131362347)
                if (editText != null) {
                    id = 2131362462
                    val frameLayout = ViewBindings.findChildViewById<FrameLayout>(view, 2131362462)
                    if (frameLayout != null) {
                        id = 2131362723
                        val imageView = ViewBindings.findChildViewById<ImageView>(view, 2131362723)
                        if (imageView != null) {
                            id = 2131362999
                            // This LinearLayout and the ImageView checked further down must exist,
                            // but neither is passed to the binding.
                            if (ViewBindings.findChildViewById<LinearLayout>(view, 2131362999) != null) {
                                id = 2131363157
                                val linearLayout = ViewBindings.findChildViewById<LinearLayout>(view, 2131363157)
                                if (linearLayout != null) {
                                    id = 2131363351
                                    if (ViewBindings.findChildViewById<ImageView>(view, 2131363351) != null) {
                                        id = 2131363373
                                        val loadingView = ViewBindings.findChildViewById<AVLoadingIndicatorView>(view, 2131363373)
                                        if (loadingView != null) {
                                            id = 2131363580
                                            val relativeLayout = ViewBindings.findChildViewById<RelativeLayout>(view, 2131363580)
                                            if (relativeLayout != null) {
                                                id = 2131364017
                                                val firstText = ViewBindings.findChildViewById<TextView>(view, 2131364017)
                                                if (firstText != null) {
                                                    id = 2131364078
                                                    val secondText = ViewBindings.findChildViewById<TextView>(view, 2131364078)
                                                    if (secondText != null) {
                                                        id = 2131364262
                                                        val thirdText = ViewBindings.findChildViewById<TextView>(view, 2131364262)
                                                        if (thirdText != null) {
                                                            // The root must be a CoordinatorLayout, and any
                                                            // other root type throws ClassCastException here.
                                                            return EmailVerifyBinding(view as CoordinatorLayout, editText,
                                                                    frameLayout, imageView, linearLayout, loadingView, relativeLayout,
                                                                    firstText, secondText, thirdText)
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
                // Reached only when a child is missing; the resource name of the last ID tried
                // goes into the NullPointerException.
                val resourceName = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            4 -> {
                val presenter = activity.presenter
                // While the pending request stays set, repeated link taps do not start another
                // terms fetch.
                if (presenter.pendingDocumentRequest == null) {
                    // The gateway is cast to UserRepository, and any other gateway type throws
                    // ClassCastException.
                    val request = (presenter.facade.gateway as UserRepository).fetchTerms()
                    val callback = PresenterCallback(presenter, 9)
                    // The pending field is assigned inside also, before subscribe runs.
                    ViewUtils.subscribe(
                            ViewUtils.applySchedulers(ad.h_2(request, callback, 1))
                                    .also { presenter.pendingDocumentRequest = it },
                            EmailVerifyCallback(presenter, 4),
                            EmailVerifyCallback(presenter, 5))
                }
                return Unit
            }
            else -> {
                val router = activity.presenter.router
                // The URI comes from a string resource read through the router, and the same
                // router opens it.
                val string = router.getString(2131952850)
                ViewUtils.openUri(router, android.net.Uri.parse(string))
                return Unit
            }
        }
    }
}
