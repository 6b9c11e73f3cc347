package mappers

import com.galraro.data.podcast.model.Podcast
import io.reactivex.functions.Function

/**
 * A step after a podcast has been written to the local store; [kind] picks what goes on. Kind 16
 * (DispatchingCallback kind 16): the stored [podcast] itself, whatever the write answered.
 */
class PodcastMapper(@JvmField val podcast: Podcast, @JvmField val kind: Int) : Function<Any?, Any> {
    override fun apply(value: Any?): Any = when (kind) {
        16 -> podcast
        else -> throw IllegalArgumentException(kind.toString())
    }
}
