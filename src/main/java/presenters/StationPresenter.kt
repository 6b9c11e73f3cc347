package presenters

import android.content.ComponentName
import android.content.Context
import android.content.ServiceConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import app.fenririx.callbacks.ActivityActionFunction
import app.helpers.ViewUtils
import app.lifecycle.Presenter
import app.playback.PlayerBinder
import app.playback.PlayerCommands
import com.galraro.service.music.MusicPlayerServiceImpl
import com.galraro.data.station.StationRepository
import com.galraro.data.station.model.Station
import com.galraro.presentation.station.view.StationActivity
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * The station screen's presenter (StationActivity, which is also its router). The screen's
 * listeners reach the station requests through [interactor].
 */
class StationPresenter(val repository: StationRepository) : Presenter {
    lateinit var view: StationActivity
    lateinit var router: StationActivity

    var station: Station? = null

    /** Whether the station is in the user's collection; null until known. */
    var inCollection: Boolean? = null

    /** The collection change in flight; cleared when it ends. */
    var loadSubscription: Disposable? = null

    /** The clear-votes request in flight, so only one runs at a time. */
    var clearVoteRequest: Single<*>? = null
    var clearVoteDisposable: Disposable? = null

    val interactor: StationPresenter get() = this

    /** Opened from the downloads screen ("navigate_my_download"): its menu item goes back there. */
    var fromMenu = false

    var stationSubscription: Disposable? = null

    /**
     * Takes the station from the screen's extras ("station", or "station_id" fetched from the
     * server), shows it and sets up its pages, then asks whether it is in the collection.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val intent = router.intent
        fromMenu = intent.getBooleanExtra("navigate_my_download", false)
        val station = if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableExtra("station", Station::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<Station>("station")
        }
        val request: Single<Station> = if (station != null) Single.just(station)
        else repository.voteService.getStation(intent.getIntExtra("station_id", -1))
        stationSubscription = request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ showStation(it, intent.getStringExtra("track_hash"), intent.getBooleanExtra("auto_play", false)) },
                { view.finish() })
    }

    fun showStation(station: Station, trackHash: String?, autoPlay: Boolean) {
        this.station = station
        view.showStation(station)
        view.setupContent(station, trackHash, autoPlay)
        loadCollectionState(station)
    }

    /** Fetches the station again and shows it anew with its collection state (its pages stay). */
    fun reload() {
        val id = station?.id ?: return
        stationSubscription?.dispose()
        stationSubscription = repository.voteService.getStation(id).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ station = it; view.showStation(it); loadCollectionState(it) }, {})
    }

    fun loadCollectionState(station: Station) {
        if (loadSubscription != null) return
        loadSubscription = repository.isFavourited(station.id).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ loadSubscription = null; inCollection = it as Boolean; view.setInCollection(it) },
                { loadSubscription = null })
    }

    /** Plays the station once the player service is bound, then lets the service go. */
    fun playStation(context: Context) {
        val station = station ?: return
        ViewUtils.bindService(context, MusicPlayerServiceImpl::class, object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName, binder: IBinder) {
                PlayerCommands.playStation((binder as PlayerBinder).service, station)
                context.unbindService(this)
            }

            override fun onServiceDisconnected(name: ComponentName) {}
        })
    }

    fun openStationInfo() = view.openStationSettings(false)

    /** An external station's page opens in the browser (as the overview page's banner does). */
    fun openExternalStation() {
        val url = station?.bannerURL
        if (!url.isNullOrEmpty()) ViewUtils.openUri(router, Uri.parse(url))
    }

    override fun onDestroy() {
        stationSubscription?.dispose()
        loadSubscription?.dispose()
        clearVoteDisposable?.dispose()
    }

    fun toggleCollection() = modifyStation(!(inCollection ?: false))

    /**
     * Adds the station to the collection or removes it. Only one change is in flight at a time;
     * the screen flips at once and a failure puts the earlier state back.
     */
    fun modifyStation(add: Boolean) {
        val station = station ?: return
        if (loadSubscription != null) return
        val previous = inCollection ?: false
        val request = if (add) repository.addCount(station.id) else repository.removeCount(station.id)
        loadSubscription = request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ loadSubscription = null }, { ActivityActionFunction(this, previous, 15).invoke(it) })
        inCollection = add
        view.setInCollection(add)
    }
}
