package app.videoplayer3

import androidx.core.os.bundleOf

import app.galsalin.AppConfig
import app.helpers.applySchedulers
import app.helpers.subscribeBy
import playback.PlaybackUseCase
import player.settings.PlayerSettings

import com.galraro.data.track.model.Track
import com.galraro.service.video.model.VideoQueue

class QueueController(
    val playbackManager: PlaybackUseCase,
    private val config: AppConfig,
) {
    val listeners: MutableList<PlayerListener> = mutableListOf()

    var playbackPosition: Long = 0
    var queue: VideoQueue? = null
    var sessionId: String? = null

    fun play() {
        queue?.run {
            // Explicit items are refused with event 4 and playback is not started when explicit
            // tracks are disabled on the queue.
            if (!explicitTracksEnabled) {
                current()?.let {
                    val track = it as Track
                    if (track.isExplicit) {
                        listeners.forEach { listener -> listener.onEvent(4, null) }
                        return
                    }
                }
            }
        }

        listeners.forEach { listener -> listener.onEvent(5, null) }
    }

    fun addListener(listener: PlayerListener) {
        listeners.add(listener)

        // A listener added while a queue exists is sent the current index and item id at once;
        // every registered listener gets that event, not only the new one.
        queue?.run {
            val state = bundleOf(
                "current_index_key" to indexInDisplayOrder,
                "current_track_id_key" to (current() as Track?)?.id,
            )
            listeners.forEach { it.onEvent(2, state) }
        }
    }

    fun skipToNext() {
        // Event 0 covers both a missing queue and a failed advance; event 1 means the queue has no
        // next item.
        if (queue == null) {
            listeners.forEach { listener -> listener.onEvent(0, null) }
            return
        }

        queue?.run {
            if (!hasNext()) {
                listeners.forEach { listener -> listener.onEvent(1, null) }
                return
            }

            if (next() == null) {
                listeners.forEach { listener -> listener.onEvent(0, null) }
                return
            }
        }

        loadCurrentTrack()
    }

    /** Goes back one item; without a queue or a previous item listeners get event 0. */
    fun skipToPrevious() {
        if (queue?.hasPrevious() != true || queue?.previous() == null) {
            listeners.forEach { listener -> listener.onEvent(0, null) }
            return
        }
        loadCurrentTrack()
    }

    // The player screen's names: starting playback checks the explicit setting first, and an
    // explicit track that may not play is skipped.
    fun notifyExplicitState() = play()

    fun skipCurrent() = skipToNext()

    /** Back by the app's seek step (15 s, as the premium player and the music service use). */
    fun rewind() = listeners.forEach { it.onSeekBack(15_000L) }

    /** Play or pause, as the screen's player stands. */
    fun togglePlayPause() = listeners.forEach { it.onTogglePlayPause() }

    /** The player's state listener moves on when a video ends. */
    fun moveToNext() = skipToNext()

    /** Where the state listener reports plays. */
    val playbackRepository: PlaybackUseCase get() = playbackManager

    val settings: PlayerSettings get() = playbackManager.playerSettings

    /**
     * The video player's "remove from queue" (its product sheet's onRetry, BasicPlayerViewBinder step 4):
     * [removeItem] under the name that step calls; a null position is the current item.
     */
    fun prepare(position: Int?, immediate: Boolean) = removeItem(position, immediate)

    fun removeItem(position: Int?, immediate: Boolean) {
        queue!!.run {
            var triggerNext = false
            // A null position means the current item, so removing it always moves playback on to
            // another item.
            if (position == null || currentIndex == position) {
                triggerNext = true
            }

            remove(position ?: currentIndex)

            if (immediate && triggerNext) {
                // With immediate removal the index is advanced here instead of calling skipToNext
                // below, so no load is triggered from this method.
                currentIndex += 1
            }

            // Removing the last item leaves no current item; under either repeat mode, playback
            // wraps to the first item.
            if (current() == null &&
                (playbackManager.getRepeatMode(true) == 2 || playbackManager.getRepeatMode(true) == 1)
            ) {
                currentIndex = 0
            }

            if (triggerNext) {
                // Removing the repeating item under mode 1 switches to mode 2, so repeat applies
                // to the rest of the queue.
                if (playbackManager.getRepeatMode(true) == 1) {
                    this@QueueController.setRepeatMode(2)
                }
                if (!immediate) skipToNext()
            }

            // An emptied queue is dropped entirely, which notifies listeners with event 3 instead
            // of sending index state.
            if (isEmpty) {
                reset()
            } else {
                val state = bundleOf(
                    "current_index_key" to indexInDisplayOrder,
                    "current_track_id_key" to (current() as Track?)?.id,
                )
                listeners.forEach {
                    it.onEvent(2, state)
                }
            }
        }
    }

    fun loadCurrentTrack() {
        // The position is cleared before the null check, so it is zero even when there is nothing
        // to load.
        playbackPosition = 0L

        val track = queue!!.current() as Track?

        if (track == null) {
            listeners.forEach { it.onEvent(0, null) }
            return
        }

        listeners.forEach { it.onTrackChanged(track) }
        queue?.current()?.let {
            val track = it as Track
            playbackManager.logPlaybackSource(track.playerSource!!).applySchedulers().subscribeBy()
        }
    }

    fun setRepeatMode(repeatMode: Int) {
        playbackManager.setRepeatMode(repeatMode, true)
        queue?.repeatMode = repeatMode

        // With no queue, listeners get the mode that has
        // already been stored in the playback manager.
        if (queue == null) return listeners.forEach { it.onRepeatModeChanged(repeatMode) }
        listeners.forEach { it.onRepeatModeChanged(queue!!.repeatMode) }
    }

    /** The queue sheet's confirmed "clear queue" (the music sheet's same button clears the service's queue): the queue is dropped. */
    fun confirm() = reset()

    fun reset() {
        queue = null

        playbackPosition = 0L
        sessionId = null
        playbackManager.clearSessions()

        listeners.forEach { it.onEvent(3, null) }
    }

    companion object {
        @JvmStatic
        fun updateRepeatMode(controller: QueueController) = with(controller) {
            val newRepeatMode = when (playbackManager.getRepeatMode(true)) {
                // Repeat mode cycles 0 to 2, then 2 to 1 only when repeat-one is enabled in
                // config, otherwise straight back to 0; 1 and any unknown value go to 0.
                0 -> 2
                1 -> 0
                2 -> when (config.repeatOneEnabled) {
                    true -> 1
                    false -> 0
                }
                else -> 0
            }
            setRepeatMode(newRepeatMode)
        }

        @JvmStatic
        fun updateShuffle(controller: QueueController) {
            with(controller) {
                val shuffle = !playbackManager.getShuffle(true)

                with(playbackManager) {
                    setShuffle(shuffle, true)

                    // Shuffle is read back from the manager after setting it, so the queue follows
                    // whatever value the manager holds.
                    if (getShuffle(true)) {
                        queue?.enableShuffle()
                    } else {
                        queue?.disableShuffle()
                    }
                }

                queue?.run {
                    listeners.forEach { it.onShuffleChanged(shuffleMode) }
                }
            }
        }
    }
}
