package app.saving

import app.library.queries.RealmCache
import app.sync2.AudiobookPlaybackHolder
import com.galraro.data.audiobook.model.Audiobook
import io.reactivex.Single

/**
 * The audiobook download's step after its chapters are stored as its downloads (flatMap, kind
 * 28): the audiobook itself is stored in the local store; the chapters are passed on. [flag]
 * belongs to the merged class's other kinds.
 */
class AudiobookSaveStep(
    @JvmField val kind: Int,
    @JvmField val owner: AudiobookPlaybackHolder,
    @JvmField val product: Audiobook,
    @JvmField val flag: Boolean
) : io.reactivex.functions.Function<Any, Single<*>> {

    override fun apply(o: Any): Single<*> = when (kind) {
        28 -> (owner.playlistCache as RealmCache).saveAudiobooks(listOf(product)).map { o }
        else -> throw IllegalArgumentException(kind.toString())
    }
}
