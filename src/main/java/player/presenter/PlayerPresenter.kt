package player.presenter

import app.galsalin.AppConfig
import app.fenririx.callbacks.ActivityActionFunction
import app.helpers.applySchedulers
import app.helpers.subscribeBy
import app.lifecycle.Presenter
import app.sync2.PlayerRepositories
import ad.l_2
import io.reactivex.disposables.Disposable
import android.os.Bundle
import com.galraro.data.album.model.Album
import com.galraro.data.realm.model.ProductType
import com.galraro.data.realm.model.roProduct
import com.galraro.data.realm.model.roTrack
import com.galraro.presentation.player.view.HPPlayerContentView

/**
 * Each stream is held as a source plus its subscription, so it can be dropped on pause and picked
 * up again on resume.
 */
class PlayerPresenter(val facade: PlayerRepositories, val config: AppConfig) :
    Presenter {
    lateinit var view: HPPlayerContentView
    var secondaryView: HPPlayerContentView? = null

    /** The view, as the screens it opens are started from (its context). */
    val router: HPPlayerContentView get() = view
    var toggleSource: l_2<Boolean>? = null
    var toggleSubscription: Disposable? = null
    var infoSource: l_2<Unit>? = null
    var infoSubscription: Disposable? = null
    var albumSource: l_2<Pair<Album, List<roTrack>>>? = null
    var albumSubscription: Disposable? = null
    var productSource: io.reactivex.Single<roProduct>? = null
    var productSubscription: Disposable? = null
    var shareEnabled: Boolean = false

    // The repositories and the album stream under the names the view's callbacks use.
    val interactor: PlayerRepositories get() = facade
    // The album's tracks stream as the carousel's album tap builds it: the release's tracks paired
    // with the album (AlbumMapper 2), typed loosely by the mapper.
    @Suppress("UNCHECKED_CAST")
    var albumTracks: l_2<*>?
        get() = albumSource
        set(value) { albumSource = value as l_2<Pair<Album, List<roTrack>>>? }
    var albumDisposable: Disposable?
        get() = albumSubscription
        set(value) { albumSubscription = value }

    /** Online unless the user chose offline or the device has no network. */
    fun isOnline(): Boolean = !facade.playerSettings.isOffline() && facade.deviceInfo.hasNetworkConnection()

    fun loadProduct(productId: Int, isPlaylist: Boolean) {
        // A non-null productSource means a load is in flight, so repeated calls start nothing new
        // until the callback clears it.
        if (productSource == null) {
            val productType = if (isPlaylist) ProductType.PLAYLIST.value else ProductType.ALBUM.value
            productSource = facade.productRepository.getTracksByProduct(productId, productType).applySchedulers()
            // The product stream is subscribed here, not in onResume, so it is not resubscribed
            // after a pause.
            productSubscription = productSource?.subscribeBy(PlayerStateCallback(this,2),PlayerStateCallback(this,3))
        }
    }

    /**
     * Reads false when no user is signed in.
     */
    fun isSubProfileUser() = facade.userRepository.currentUser?.isSubProfile ?: false

    override fun onDestroy() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
    }

    /**
     * Only subscriptions are disposed; the sources are kept so onResume can subscribe to them
     * again.
     */
    override fun onPause() {
        toggleSubscription?.dispose()
        infoSubscription?.dispose()
        albumSubscription?.dispose()
        productSubscription?.dispose()
    }

    override fun onResume() {
        toggleSubscription = toggleSource?.subscribeBy(PlayerStateCallback(this,0),PlayerStateCallback(this,1))
        // The error handler gets shareEnabled as read now, not as it stands when the error
        // arrives.
        infoSubscription = infoSource?.subscribeBy(PlayerStateCallback(this,8),ActivityActionFunction(this,shareEnabled,4))
        albumSubscription = albumSource?.subscribeBy(PlayerStateCallback(this,4),PlayerStateCallback(this,5))
    }
}
