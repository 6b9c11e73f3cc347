/*
 * Dispatches on the integer kind fixed at construction. As a value consumer, accept casts target
 * to the type that kind implies and then does one of three things: it adjusts that view's
 * progress, error or content widgets, forwards the value to a callback, or stores an image list.
 * As a provider, get ignores kind and builds a language-selection presenter from a login flow read
 * out of target. Every branch casts target without checking, so a kind paired with the wrong
 * target type throws ClassCastException.
 */
package app.dispatch4

import android.content.Context
import android.view.ViewGroup
import callbacks.ResultCallback
import app.di2.ManagerProvider
import presenter.fenririx.EditFenriRixPresenter
import presenter.fenririx.FenriRixLandingPresenter
import app.feed.FollowUserPresenter
import app.feed.RecentFeedPresenter
import app.functional.ValueConsumer
import app.helpers.ViewUtils
import com.galraro.data.appimage.model.AppImage
import app.imagecache.AppImageStore2 as ImageListHolder
import javax.inject.Provider
import app.listhost.ListHostActivityView
import app.login.EmailOtpPresenter
import app.login.EmailVerifyPresenter
import app.login.ResetPasswordPresenter
import app.login2.LoginFlow
import app.mydownloads.MyDownloadsPresenter
import app.onboarding.PreferencesOnboardingPresenter
import otp.presenter.LanguageSelectionPresenter
import app.productlist.ProductListPresenter
import app.profile.DeleteAccountPresenter
import com.galraro.data.user.UserRepository
import app.ui.LoadingIndicator
import com.google.gson.Gson

// One class serving many callbacks; `kind` selects which behaviour applies to `target`.
class TaggedHandler(
    @JvmField var target: Any?,
    @JvmField val kind: Int
) : ValueConsumer, Provider<Any?> {

    /**
     * The when is re-evaluated on each call. Kinds with no branch of their own, such as 3, 4 or 7,
     * fall into else, which treats target as a product list presenter.
     */
    override fun accept(value: Any?) {
        when (kind) {
            1 -> {
                val v = (target as EditFenriRixPresenter).view
                v.binding.nameInput.setText("")
                ViewUtils.hide(v.binding.errorText, null)
            }
            2 -> {
                val v = (target as FenriRixLandingPresenter).view
                LoadingIndicator.setShown(v, true)
            }
            5 -> {
                val v = (target as FollowUserPresenter).view
                v.showContent()
            }
            6 -> {
                val v = (target as RecentFeedPresenter).view
                v.showContentState()
            }
            8 -> {
                val v = (target as EmailOtpPresenter).view
                ViewUtils.show(v.binding.progressView)
                ViewUtils.hide(v.binding.errorText, null)
            }
            9 -> {
                val v = (target as EmailVerifyPresenter).view
                v.showLoading()
            }
            10 -> {
                val v = (target as ResetPasswordPresenter).view
                // The loading flag and the disabled submit button are set together, so the form
                // can't be submitted again while the progress view shows.
                v.loading = true
                v.binding.submitButton.isEnabled = false
                ViewUtils.hide(v.binding.errorText, null)
                ViewUtils.show(v.binding.progressView)
            }
            12 -> {
                val v = (target as PreferencesOnboardingPresenter).view
                ViewUtils.hide(v.binding.lvgCategories, null)
                ViewUtils.fadeIn(v.binding.lprCategories, null)
            }
            // The incoming value is passed on unchanged; only this branch and 23 read value at
            // all.
            19 -> {
                (target as ResultCallback).invoke(value)
            }
            21 -> {
                val v = (target as MyDownloadsPresenter).view
                ViewUtils.hide(v.binding.emptyView, null)
                ViewUtils.hide(v.binding.listView, null)
                ViewUtils.show(v.binding.progressView)
            }
            23 -> {
                // A value that is not a List fails here, but element types are not checked by this
                // cast.
                @Suppress("UNCHECKED_CAST")
                val images = value as List<AppImage>
                val holder = target as ImageListHolder
                holder.images = images
                // The epoch milliseconds are stored as their decimal string, next to the
                // serialized list under a separate key.
                val now = System.currentTimeMillis()
                val prefs = holder.preferences
                prefs.putEncrypted("app_images_last_updated", now.toString())
                // Serializes the list just assigned to holder.images, so the cache and the
                // in-memory list hold the same images.
                val json = Gson().toJson(holder.images)
                if (json == null) {
                    prefs.putEncrypted("app_images", null)
                } else {
                    prefs.putEncrypted("app_images", json)
                }
            }
            24 -> {
                val v = (target as DeleteAccountPresenter).view
                v.binding.confirmationInput.setText("")
                ViewUtils.hide(v.binding.errorText, null)
            }
            25 -> {
                // The current user must also be a ListHostActivityView; the next cast throws if it
                // isn't, and afterwards smart-casts user so binding is reachable.
                val user = (target as UserRepository).current()
                user as ListHostActivityView
                val c = user.binding
                ViewUtils.hide(c.errorView, null)
                ViewUtils.fadeIn(c.progressView, null)
            }
            else -> {
                // Behaves like reading an uninitialised lateinit "view" when the list is empty
                if ((target as ProductListPresenter).products.isEmpty()) {
                    // With a non-empty product list this branch does nothing.
                    throw UninitializedPropertyAccessException("lateinit property view has not been initialized")
                }
            }
        }
    }

    /**
     * A new presenter is built on every call, each from the flow the provider returns at that
     * moment; the cast to LoginFlow throws if the provider yields something else.
     */
    override fun get(): Any {
        val flow = (target as ManagerProvider).get() as LoginFlow
        return LanguageSelectionPresenter(flow)
    }


}
