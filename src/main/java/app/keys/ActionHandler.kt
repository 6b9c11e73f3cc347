/*
 * Bundles several small RxJava callbacks into one class, and the integer type chosen at
 * construction decides which one runs. Each constructor fills target and payload in its own order,
 * and the branches later cast these fields to the types they expect. The apply branches mostly
 * look up a repository through a facade and return its call: a language update, a deferred pending
 * action, a library load, an image upload or a track load. run serves only as the end-of-save
 * action that clears a presenter's stored request.
 */
package app.keys

import app.analytics.AnalyticsTracker
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import app.catalog.presenter.MyMusicPresenter
import com.google.android.exoplayer2.Format
import com.galraro.data.device.model.Device
import com.galraro.data.fenririx.model.FenriRix
import com.galraro.data.playlist.PlaylistRepository
import com.galraro.data.product.model.Product
import com.galraro.data.realm.model.ProductType
import com.galraro.data.realm.model.roProduct
import com.galraro.data.translation.TranslationRepository
import com.galraro.data.user.UserRepositoryImpl
import com.galraro.data.user.model.User
import com.galraro.data.user.model.UserImageType
import app.galsalin.AppConfig
import database.LibraryDatabase
import app.sync2.LoginDependencies as DeviceFacade
import facades.LibrarySyncFacade
import app.results.EmptyResults as EmptySources
import mapping.ListMapper
import app.sync2.TpAuthDependencies as LoginFacade
import app.sync2.TokenAuthHolder as ProfileImageFacade
import app.sync2.PlayerFacadeImpl as TrackFacade
import app.sync2.TrackAndContentMapper
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import app.dispatch.ArtistNavigation as ResultMapper
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.C
import retrofit2.Response
import com.galraro.data.alarm.AlarmRepository as ContentFacade
import helpers.PendingAction

/**
 * One instance can act as a Consumer, a Function or an Action. In run, a type with no branch
 * throws IllegalArgumentException carrying that number.
 */
class ActionHandler : Consumer<Any>,
    Function<Any, Any?>, io.reactivex.functions.Action {

    // Selects which of the merged behaviours this instance performs.
    @JvmField
    var type: Int = 0

    /**
     * Holds a facade, the owning presenter (type 24) or the image bytes (type 28), depending on
     * type.
     */
    @JvmField
    var target: Any? = null

    /**
     * Holds a Device, a key string, a list or a facade, depending on type.
     */
    @JvmField
    var payload: Any? = null

    /** The request key a posted request step reads ([target]). */
    val source: Any? get() = target

    /**
     * The second argument goes to target and the third to payload, which is the reverse of the
     * three-argument constructor.
     */
    constructor(t: Int, p: Any?, target: Any?, value: Boolean) {
        type = t
        this.target = p
        this.payload = target
    }

    /**
     * The second argument goes to payload and the third to target.
     */
    constructor(t: Int, p: Any?, target: Any?) {
        type = t
        payload = p
        this.target = target
    }

    /** The end-of-request actions (doFinally) take their owner first and the kind second. */
    constructor(owner: Any?, t: Int) {
        type = t
        this.target = owner
    }

    /**
     * Type 24 (the edit-profile save's doFinally): the save is over, however it ended, so the
     * presenter drops the stored request and a new save may start.
     */
    override fun run() {
        when (type) {
            24 -> (target as app.myprofile.presenter.EditProfilePresenter).saveRequest = null
            else -> throw IllegalArgumentException(type.toString())
        }
    }

    override fun accept(value: Any) {
        when (type) {
            else -> throw IllegalArgumentException(type.toString())
        }
    }

    override fun apply(value: Any): Any? {
        return when (type) {
            22 -> {
                val userRepository = (target as DeviceFacade).userRepository
                val language = (payload as Device).language
                (userRepository as UserRepositoryImpl).updateLanguage(language)
            }
            // The PendingAction (kind 5) is wrapped in Single.fromCallable, so it runs only when
            // the Single is subscribed, not when apply returns.
            23 -> {
                val response = value as Response<*>
                val facade = target as ContentFacade
                val action = PendingAction(facade, payload as String?, response, 5)
                io.reactivex.Single.fromCallable(action)
            }
            25 -> {
                // A false value gives empty results without touching the database. A true value
                // loads every library entry and combines it with a kind-27 ListMapper over the
                // payload list.
                val available = value as Boolean
                if (!available) {
                    EmptySources.empty()
                } else {
                    val facade = target as LibrarySyncFacade
                    val source = (facade.library as LibraryDatabase).loadAll()
                    val mapper = ListMapper(27, payload as List<*>?, facade)
                    ad.h_2(source, mapper, 2)
                }
            }
            26 -> {
                // The cast makes a non-User value fail before the language from the Device is
                // applied through the login facade.
                value as User
                val userRepository = (target as LoginFacade).userRepository
                val language = (payload as Device).language
                (userRepository as UserRepositoryImpl).updateLanguage(language)
            }
            28 -> {
                // With no image bytes, the branch emits Unit so the chain goes on without an
                // upload. Otherwise the bytes are uploaded as the background image under a fixed
                // file name.
                val image = target as ByteArray?
                if (image != null) {
                    val userRepository = (payload as ProfileImageFacade).userRepository
                    val imageType = UserImageType.BACKGROUND
                    (userRepository as UserRepositoryImpl).uploadImage(image, "profile_background.jpg", imageType)
                } else {
                    io.reactivex.Single.just(Unit)
                }
            }
            else -> {
                // Every type without its own branch lands here. It loads the tracks for the
                // payload key in the user's country, then maps them through the lyrics normalizer
                // and a kind-11 result mapper.
                val user = value as User
                val facade = target as TrackFacade
                val trackRepository = facade.trackRepository
                val country = user.country
                trackRepository.loadTracks(payload as String?, country)
                    .map(TrackAndContentMapper.LYRICS_NORMALIZER)
                    .map(ResultMapper(false, facade, 11))
            }
        }
    }
}
