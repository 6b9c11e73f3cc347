/*
 * Handles the follow-up steps for station favourite changes in one class that acts as both an
 * RxJava Function and Consumer, with the constructor's mode choosing what each does. apply either
 * reloads and caches the station or branches on a Boolean. accept sends the count and favourite
 * broadcasts.
 */
package com.galraro.data.station

import android.content.Intent
import app.helpers.putExtras

class StationUpdateHandler(
    private val repository: StationRepository,
    private val stationId: Int,
    private val mode: Int
) : io.reactivex.functions.Function<Any?, Any>, io.reactivex.functions.Consumer<Any?> {

    // Mode 0 recovers from an error by loading the station again and caching it.
    override fun apply(t: Any?): Any {
        // In other modes, a true input throws Refresh Required, and false reads this station's
        // playlist from the cache.
        return when (mode) {
            // Save mode 0 caches the fetched station and emits it again.
            0 -> ad.j(repository.voteService.getStation(stationId), StationSaveMapper(repository, 0), 0)
            else -> if (t as Boolean) throw IllegalStateException("Refresh Required") else repository.api.getPlaylistById(stationId)
        }
    }

    // Mode 1 announces an added favourite station, any other mode a removed one.
    override fun accept(t: Any?) {
        when (mode) {
            1 -> {
                // The count broadcast is sent first, then the favourite broadcast carrying the
                // station id and its new value.
                repository.context.sendBroadcast(Intent("android.intent.action.UPDATE_COUNT_ACTION").apply { putExtras("update_count_type" to "STATION", "is_add_count" to true) })
                repository.context.sendBroadcast(Intent("android.intent.action.UPDATE_PAGE_FAVOURITE_ACTION").apply { putExtras("update_favourite_id" to stationId, "new_favourite_value" to true) })
            }
            else -> {
                repository.context.sendBroadcast(Intent("android.intent.action.UPDATE_COUNT_ACTION").apply { putExtras("update_count_type" to "STATION", "is_add_count" to false) })
                repository.context.sendBroadcast(Intent("android.intent.action.UPDATE_PAGE_FAVOURITE_ACTION").apply { putExtras("update_favourite_id" to stationId, "new_favourite_value" to false) })
            }
        }
    }
}
