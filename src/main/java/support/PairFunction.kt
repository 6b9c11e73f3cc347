package support

import app.profile.DispatchAdapter
import com.galraro.data.realm.model.roTrackQueue
import io.reactivex.SingleSource
import io.reactivex.functions.Function

/**
 * A step that pairs its input with what [sources] yield; [kind] picks the pairing. Kind 14 (the
 * saved queue, DispatchingCallback kind 3): every source single of [queue] is awaited in order,
 * their statuses become the players' sources (DispatchAdapter kind 6 over the queue), and the
 * incoming track products are paired with that list for SavedQueueBuilder.
 */
class PairFunction(
    @JvmField val kind: Int,
    @JvmField val sources: List<SingleSource<*>>,
    @JvmField val queue: roTrackQueue
) : Function<Any, Any> {
    override fun apply(value: Any): Any = when (kind) {
        14 -> ad.g_2(3, sources, DispatchAdapter(queue, 6)).map { Pair(value, it) }
        else -> throw IllegalArgumentException(kind.toString())
    }
}
