package app.sync2

import app.library.queries.RealmCache
import g8.AnalyticsContext

/**
 * The cached entities of [ids] as the startup sync (SyncStep 3 and 9) reads them back after caching:
 * episodes with [episodes], tracks otherwise. The sync's combiners pass their own list on.
 */
fun AnalyticsContext.getCachedItems(ids: List<Int>, episodes: Boolean = false): io.reactivex.Single<*> =
    if (episodes) (this as RealmCache).getEpisodesByIds(ids) else (this as RealmCache).getTracksByIds(ids)

/** Media moved into the cache dirs by the sync steps is pruned to the cache's cap (MediaFileCache.flush). */
fun app.storage2.MediaFileCache.clearPending() = flush()

/** Whatever list the sync hands on, cached as tracks. */
@Suppress("UNCHECKED_CAST")
fun RealmCache.cacheTracks(tracks: List<*>) = cacheTracks(tracks as List<com.galraro.data.track.model.Track>)

/** A realm write in one transaction, under the name the skip and genre steps call it by. */
fun <T> app.helpers.ViewUtils.defer(write: (io.realm.Realm) -> T): io.reactivex.Single<T> = fromCallable(write)

/** This device's unique id, once, for the steps that pair it with the user. */
fun app.device.info.DeviceInfo.load(): io.reactivex.Single<String> = io.reactivex.Single.fromCallable { uniqueId }
