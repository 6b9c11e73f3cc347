package app.intents

import android.content.Intent
import io.reactivex.Single
import com.galraro.data.track.model.Track

/** Helpers of the extras put on intents and the id lists built beside them. */
object IntentExtras {
    /**
     * The result a skipped write gives (the queue save when disabled or throttled, an item with
     * nothing to store): succeeds at once with Unit.
     */
    @JvmStatic
    fun defaultResult(): Single<Any> = Single.just(Unit)

    /** Adds the track's id to [ids]. */
    @JvmStatic
    fun addId(track: Track, ids: MutableList<Int>) {
        ids.add(track.id)
    }

    /**
     * The extra [key] to [value] for [intent]; the intent must not be null ([receiver] names it in
     * the message).
     */
    @JvmStatic
    fun checkedPair(intent: Intent?, receiver: String, key: String, value: Any?): Pair<String, Any?> {
        requireNotNull(intent) { receiver }
        return Pair(key, value)
    }
}
