/*
 * Acts as three callback types at once, with each method casting delegate to the type it expects.
 * apply marks an AuthTokenInterceptor as refreshed and passes the token through. invoke merges
 * seven recent-item lists into at most 20 products. accept, chosen by kind, switches a presenter's
 * view into a loading, dialog or content state.
 */
package app.ui.callbacks

import com.galraro.R
import ads.DialogHolder
import app.catalog.presenter.MyMusicPresenter
import app.callbacks.SortComparator as RecentItemComparator
import app.feed.FollowUserPresenter
import app.feed.RecentFeedPresenter
import app.functional.SevenArgFunction
import app.functional.ThrowingFunction
import app.functional.ValueConsumer
import app.helpers.ViewUtils
import app.login.EmailLoginPresenter
import app.login.EmailVerifyPresenter
import app.myprofile.ui.ProfileView
import app.network.AuthTokenInterceptor
import app.onboarding.PreferencesOnboardingPresenter
import app.profile.AccountPresenter
import app.profile.ProfilePresenter
import android.util.Pair
import com.galraro.data.authentication.model.AuthenticationToken
import com.galraro.data.product.model.Product

/**
 * Shared callback implementation whose behaviour is chosen by [kind];
 * [delegate] is the object each callback works on.
 */
class DelegatingAdapter(
    val delegate: Any?,
    val kind: Int,
) : ValueConsumer,
    ThrowingFunction, SevenArgFunction {

    override fun apply(input: Any?): Any? {
        // The input must be a kotlin.Pair whose first element is an AuthenticationToken; the
        // second element is ignored. Any other shape throws ClassCastException.
        val token = (input as kotlin.Pair<*, *>).first as AuthenticationToken
        val authTokenInterceptor = delegate as AuthTokenInterceptor
        // The flag is set on the interceptor before the unchanged token is returned.
        authTokenInterceptor.deviceRefreshed = true
        return token
    }

    override fun invoke(
        recentPlaylist: Any?,
        recentAlbum: Any?,
        recentArtist: Any?,
        recentStation: Any?,
        recentVideo: Any?,
        recentPodcast: Any?,
        recentAudiobook: Any?,
    ): Any? {
        // The add order matters: album, artist, playlist, station, podcast, audiobook, then video.
        // sortedWith is stable, so items the comparator ranks equal keep this order.
        val productPairs: MutableList<Any?> = ArrayList()
        productPairs.addAll(recentAlbum as List<*>)
        productPairs.addAll(recentArtist as List<*>)
        productPairs.addAll(recentPlaylist as List<*>)
        productPairs.addAll(recentStation as List<*>)
        productPairs.addAll(recentPodcast as List<*>)
        productPairs.addAll(recentAudiobook as List<*>)

        // The recentVideo list is only cast and added when video is enabled, so it is left unused
        // otherwise.
        if ((delegate as MyMusicPresenter).config.videoEnabled) {
            productPairs.addAll(recentVideo as List<*>)
        }
        // sortedWith returns a List, so the Collection branch below applies and the capacity
        // equals the merged size.
        val mostRecent = productPairs.sortedWith(RecentItemComparator(2)) as Iterable<*>
        val result: MutableList<Product> = ArrayList<Product>(
            (mostRecent as? Collection<*>)?.size ?: 10
        )

        for (item in mostRecent) {
            // Every merged element must be a kotlin.Pair with a Product as its first element.
            val product = (item as kotlin.Pair<*, *>).first as Product
            result.add(product)
        }

        // The result is capped at 20: for example, 25 sorted products yield the first 20, as a
        // subList view backed by result.
        return if (result.size > 20) {
            result.subList(0, 20)
        } else {
            result
        }
    }

    override fun accept(value: Any?) {
        // Any kind not listed, including those used only by apply or invoke, falls to the else
        // branch, which requires a ProfilePresenter delegate.
        when (kind) {
            5 -> {
                val view = (delegate as FollowUserPresenter).view
                view.showContent()
            }
            6 -> {
                val view = (delegate as RecentFeedPresenter).view
                view.showContentState()
            }
            8 -> {
                val view = (delegate as EmailLoginPresenter).view
                // Both buttons switch to the loading background, while only the submit button and
                // email input are disabled.
                view.isLoading = true
                view.binding.submitButton.setBackgroundResource(R.drawable.bg_button_loading)
                view.binding.secondaryButton.setBackgroundResource(R.drawable.bg_button_loading)
                view.binding.submitButton.isEnabled = false
                view.binding.emailInput.isEnabled = false
                ViewUtils.show(view.binding.loadingView, null)
                ViewUtils.hide(view.binding.submitLabel)
            }
            9 -> {
                val view = (delegate as EmailVerifyPresenter).view
                DialogHolder.show(view, false)
            }
            11 -> {
                val view = (delegate as PreferencesOnboardingPresenter).view
                ViewUtils.hide(view.binding.skipButton, null)
                ViewUtils.hide(view.binding.doneButton, null)
                ViewUtils.show(view.binding.contentView, null)
            }
            27 -> {
                val view = (delegate as AccountPresenter).view
                val context = view.context
                DialogHolder.show(context, false)
                val binding = view.binding
                binding.inputField.clearFocus()
                val inputContext = view.context
                // Focus is cleared before the keyboard is hidden, using the input field's window
                // token with no flags.
                app.helpers.SystemServices.inputMethodManager(inputContext).hideSoftInputFromWindow(binding.inputField.windowToken, 0)
            }
            else -> {
                val context = ((delegate as ProfilePresenter).view as ProfileView).context
                DialogHolder.show(context, false)
            }
        }
    }

}
