package tracks

import app.helpers.buildTrackQuery
import app.library.queries.RealmCache
import com.galraro.data.realm.model.roTrackProductHistory

/**
 * The played songs' histories (neither episodes nor chapters), detached, as the download sync
 * (app.sync2.DownloadedTrackSync) joins their track ids with the downloaded ones.
 */
fun RealmCache.fetchDownloads(): io.reactivex.Single<List<roTrackProductHistory>> =
    app.helpers.ViewUtils.fromDeferred { realm -> realm.copyFromRealm(realm.buildTrackQuery(false)) }
