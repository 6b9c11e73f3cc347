package app.storage

import app.helpers.openDefaultRealm
import com.galraro.data.realm.model.roTrackQueue
import java.util.concurrent.Callable

/**
 * Background storage work, picked by [kind]. Kind 20 drops the saved play queue (the player has no
 * queue left to save, so none is restored at the next start) and returns Unit.
 */
class StorageTask(private val kind: Int) : Callable<Any> {

    override fun call(): Any = when (kind) {
        20 -> openDefaultRealm().use { realm ->
            realm.executeTransaction { it.where(roTrackQueue::class.java).findAll().deleteAllFromRealm() }
        }
        else -> throw IllegalArgumentException("StorageTask kind $kind")
    }
}
