/*
 * One class stands in for three RxJava and injection interfaces, with `kind` choosing what each
 * call does. apply handles kinds 4, 9 and 10, reading the stream value alongside the captured
 * state and dependency. get handles kinds 16 to 22, building an object from a provider or lazy
 * held in dependency, and accept handles none. Any kind a method does not match throws
 * IllegalArgumentException carrying the kind.
 */
package app.sync2

import app.sync2.TokenProvider as TokenMapper
import app.sync2.UserSessionHolder as LanguageInteractor
import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import com.clevertap.android.sdk.CleverTapInstanceConfig
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.text.Subtitle
import com.google.android.exoplayer2.util.Assertions
import com.google.android.exoplayer2.util.Util
import com.galraro.data.authentication.model.AuthenticationToken
import com.galraro.data.catalogue.CatalogueRepository
import com.galraro.data.device.model.Device
import com.galraro.data.playlist.model.Playlist
import com.galraro.data.podcast.PodcastRepository
import com.galraro.data.podcast.model.Podcast
import com.galraro.data.realm.model.ProductType
import com.galraro.data.realm.model.roProductHistory
import com.galraro.data.station.model.Station
import com.galraro.data.tag.TagRepository
import com.galraro.data.track.model.Track
import com.galraro.data.user.UserRepositoryImpl
import com.galraro.data.user.model.User
import com.galraro.presentation.common.LimitReachedException
import app.galsalin.AppConfig
import app.dispatch3.UserFetcher
import org.json.JSONException
import org.json.JSONObject
import g8.CatalogueSource
import repository.FamilyProfileRepository
import facades.SetPasscodeFacade
import app.helpers.ViewUtils
import app.launcher.AppLog

// `kind` selects which of the merged behaviours this instance carries out.
class ClientBuilder(
    val kind: Int,
    var state: Any?,
    var dependency: Any?,
) : io.reactivex.functions.Function<Any?, Any?>, io.reactivex.functions.Consumer<Any?>, javax.inject.Provider<Any?> {

    /**
     * Takes dependency before state and passes them to the primary constructor in that
     * constructor's order; the boolean only makes the signature distinct.
     */
    constructor(kind: Int, dependency: Any?, state: Any?, @Suppress("UNUSED_PARAMETER") marker: Boolean) : this(kind, state, dependency)

    /**
     * No kind is matched here, so every call throws IllegalArgumentException with the kind as its
     * message.
     */
    override fun accept(value: Any?) {
        when (kind) {
            else -> throw IllegalArgumentException(kind.toString())
        }
    }

    override fun apply(value: Any?): Any? = when (kind) {
        4 -> {
            val categories = value as List<*>
            val genreIds = dependency as List<*>
            // The categories arriving on the stream are merged with the genre ids captured in
            // dependency.
            ContentListInteractor.merge(categories, genreIds, null)
        }

        // The Plern sign-in's language step (PlernLoginPresenter): the signed-in user takes the device's
        // language, as kind 10 does for the language screen.
        9 -> {
            val helper = state as AuthHelper
            helper.userRepository.updateLanguage((dependency as Device).language)
        }

        10 -> {
            // Same update as kind 9, but the repository is cast to UserRepositoryImpl before the
            // call, so any other implementation fails with ClassCastException.
            val deviceLang = state as LanguageInteractor
            val langProvider = deviceLang.userRepository
            val device3 = dependency as Device
            val lang = device3.language
            (langProvider as UserRepositoryImpl).updateLanguage(lang)
        }

        else -> throw IllegalArgumentException(kind.toString())
    }
    /**
     * state is never read here. dependency is a Provider for kinds 16 and 19 to 22 and a
     * dagger.Lazy for 17 and 18, and each call resolves it and constructs a new object.
     */
    override fun get(): Any? {
        return when (kind) {
            16 -> {
                // The app's settings (server addresses, flags) come from its config resources.
                val owner = dependency as javax.inject.Provider<*>
                AppConfig(owner.get() as Context)
            }

            17 -> {
                // Lazy.get resolves the Retrofit instance on its first call and returns that same
                // instance afterwards.
                val messageService = (dependency as dagger.Lazy<*>).get() as retrofit2.Retrofit
                CatalogueRepository(messageService)
            }

            18 -> {
                // The Lazy is still resolved before the throw, so it is forced even though nothing
                // is returned.
                val configuration = (dependency as dagger.Lazy<*>).get() as AppConfig
                // The component's fontProvider, which nothing reads: its class is known by no other name
                // in this tree, so the kind is settled like the kinds the graph never builds.
                throw IllegalArgumentException(kind.toString())
            }

            19 -> {
                // Each of kinds 19 to 22 wraps the resolved repository in its own facade or
                // holder.
                val userRepo = (dependency as javax.inject.Provider<*>).get() as TagRepository
                TagHolder2(userRepo)
            }

            20 -> {
                val contentRepo = (dependency as javax.inject.Provider<*>).get() as CatalogueSource
                EventSourceAdapter(contentRepo)
            }

            21 -> {
                val emailValidator = (dependency as javax.inject.Provider<*>).get() as PodcastRepository
                PodcastFacade(emailValidator)
            }

            22 -> {
                val commandLogger = (dependency as javax.inject.Provider<*>).get() as FamilyProfileRepository
                SetPasscodeFacade(commandLogger)
            }

            else -> throw IllegalArgumentException(kind.toString())
        }
    }

}
