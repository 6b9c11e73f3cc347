/*
 * Logs a success line for a saved track queue when a result arrives. Track count, queue type,
 * index and position are captured at construction.
 */
package app.sync2

import app.functional.ValueConsumer
import app.launcher.AppLog
import com.galraro.service.music.model.TrackQueue
import util.ViewHelpers

internal class QueueSaveLogger(
    private val tracks: List<*>, private val queueType: TrackQueue.Companion.TrackQueueType,
    private val index: Int, private val position: Long
) : ValueConsumer {
    /**
     * The incoming value is ignored; only the captured fields appear in the logged text.
     */
    override fun accept(it: Any?) = AppLog.log(
        ViewHelpers.joinParts(
            tracks.size,
            "******* saved queue success: ",
            " tracks, type ",
            queueType.name,
            ", index "
        )
            .append(index)
            .append(", position ")
            .append(position)
            .toString()
    )
}
