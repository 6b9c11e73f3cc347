package source

import app.library.queries.findTracksByIds
import io.realm.Realm
import java.util.concurrent.Callable

/**
 * Work run on subscription, picked by kind: 24 reads the stored tracks of a product's track ids
 * (app.delegate.ResultMapper kind 29, an audiobook's chapters read offline), in a realm of its own.
 */
class CallableTask(private val arg: Any?, private val kind: Int) : Callable<Any> {
    override fun call(): Any = when (kind) {
        24 -> Realm.getDefaultInstance().use { realm ->
            realm.findTracksByIds((arg as List<*>).map { it as Int })
        }
        else -> throw IllegalArgumentException(kind.toString())
    }
}
