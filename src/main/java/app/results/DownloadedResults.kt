package app.results

import com.galraro.data.realm.model.roTrackProductHistory
import tracks.fetchDownloads

/** The played songs' histories the download cleanup keeps (tracks.fetchDownloads), over the local store. */
fun loadDownloaded(store: Any?): io.reactivex.Single<List<roTrackProductHistory>> =
    (store as app.library.queries.RealmCache).fetchDownloads()
