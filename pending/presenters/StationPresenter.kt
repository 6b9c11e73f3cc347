package presenters

import app.fenririx.callbacks.ActivityActionFunction
import app.lifecycle.Presenter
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
