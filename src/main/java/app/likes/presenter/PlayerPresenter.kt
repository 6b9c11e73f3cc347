package app.likes.presenter

import android.os.Bundle
import androidx.core.os.BundleCompat
import app.dranera.DispatchingCallback
import app.galsalin.AppConfig
import app.helpers.onClick
import app.lifecycle.Presenter
import app.likes.ui.StationOverviewView
import app.sync.notification.PlaylistSyncListener
import app.sync2.ScreenDependencies
import com.galraro.R
import com.galraro.data.productlist.model.ProductListType
import com.galraro.data.station.model.Station
import io.reactivex.Single
import io.reactivex.disposables.Disposable

/**
 * The station overview page's presenter (StationOverviewView). The page is opened with the
 * "station", "track_hash" and "auto_play" arguments StationActivity puts in its bundle; the view is
 * also the router its listeners open screens through.
 */
class PlayerPresenter(val interactor: ScreenDependencies, val config: AppConfig) : Presenter {
    lateinit var view: StationOverviewView

    /** Told of the sync service's progress while the view is bound to it. */
    var listener: PlaylistSyncListener? = null

    var station: Station? = null

    /** The track hash the station is played from, handed to the player as the parent id. */
    var tracks: String? = null

    var autoPlay = false

    /** The station's load and its tracks' load, each kept so a retry disposes the one before. */
    var stationSource: Single<*>? = null
    var stationDisposable: Disposable? = null
    var tracksSource: Single<*>? = null
    var tracksDisposable: Disposable? = null

    val router: StationOverviewView get() = view

    val features: AppConfig get() = config

    override fun onCreate(savedInstanceState: Bundle?) {
        val args = savedInstanceState ?: return
        station = BundleCompat.getParcelable(args, "station", Station::class.java)
        tracks = args.getString("track_hash")
        autoPlay = args.getBoolean("auto_play")
        showPlayButton()
        // Opened to play (a station tile or link with auto_play): the station starts at once.
        if (autoPlay) station?.let { view.playStation(it, tracks) }
    }

    /**
     * Fills the overview's play button from the loaded station (StationOverviewView.resetPlayerViews
     * leaves it blank and unclickable): a tap plays the station, from the track hash it was opened
     * with.
     */
    fun showPlayButton() {
        val station = station ?: return
        view.binding.playButton.text = view.context.getString(R.string.button_play)
        view.binding.playButton.onClick { view.playStation(station, tracks) }
    }

    /** Playback moved to [productId]; the view shows that product's station state. */
    fun onPlaybackChanged(productId: Int?, state: Int?) {
        view.updateStationState(productId)
        // The player views are filled again once playback reports (playStation reset them).
        showPlayButton()
    }

    /** The featuring shelf's button: the artists the station features, as a product list. */
    fun playDailies() {
        station?.let { router.openProductList(ProductListType.STATION_FEATURE_ARTIST, it.id) }
    }

    /** The similar shelf's button: the stations like this one, as a product list. */
    fun playPastDailies() {
        station?.let { router.openProductList(ProductListType.STATION_SIMILAR, it.id) }
    }

    /** The sync widget was tapped: the station is downloaded through the sync service. */
    fun onDownloadClicked() {
        val station = station ?: return
        DispatchingCallback(12, this, station).invoke(null)
    }
}
