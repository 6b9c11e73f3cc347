package app.playback

import android.os.Handler
import android.os.Looper
import app.task.TaskRunnable
import com.galraro.service.music.MusicPlayerServiceImpl

/**
 * The player service's background poll, run by a scheduled executor. Kind 2 is the playback tick
 * (every 83 ms once a source starts loading): the player may only be read on the main thread, so
 * the tick ([TaskRunnable]'s player branch, with the current player) is posted there.
 */
class PlaybackWorker(private val service: MusicPlayerServiceImpl, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            2 -> Handler(Looper.getMainLooper()).post(TaskRunnable(TICK, service, service.currentPlayer))
            else -> throw IllegalArgumentException(kind.toString())
        }
    }

    companion object {
        /** A type no other branch of [TaskRunnable] takes: its player branch, the tick. */
        const val TICK = 0
    }
}
