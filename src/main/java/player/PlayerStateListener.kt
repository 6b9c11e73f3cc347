package player

import app.dispatch5.TaskDispatcher
import com.google.android.exoplayer2.decoder.DecoderInputBuffer

/** A renderer's stream of samples: whether one is ready, reading the next one, skipping ahead. */
interface PlayerStateListener {
    fun isReady(): Boolean

    fun prepare()

    fun readData(dispatcher: TaskDispatcher, buffer: DecoderInputBuffer, formatRequired: Boolean): Int

    fun skipData(position: Long): Int
}
