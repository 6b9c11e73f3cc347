/*
 * Handles three subscription steps chosen by variant. The argument is cast to a Realm for the
 * stored playback info steps or to an Intent for the polling extras, so passing the wrong type
 * fails with ClassCastException.
 */
package app.library.queries

import android.content.Intent

import extensions.findProductPlaybackInfo
import app.helpers.putExtras as putExtraPairs

import io.realm.Realm

// Variant 0 copies the stored playback info, 1 deletes it, 2 fills the polling intent extras
class SubscriptionStateHandler(private val costId: Int,
                               private val transactionId: String,
                               private val variant: Int) : (Any) -> Any {

    /**
     * Takes the two ids in reverse order and fixes the variant to 2, building the intent-extras
     * handler.
     */
    constructor(transactionId: String, costId: Int) : this(costId, transactionId, 2)

    override fun invoke(it: Any): Any {
        return when (variant) {
            0 -> {
                val realm = it as Realm
                realm.copyFromRealm(realm.findProductPlaybackInfo(costId, transactionId))
            }
            1 -> {
                val realm = it as Realm
                realm.findProductPlaybackInfo(costId, transactionId).deleteFromRealm()
                Unit
            }
            else -> {
                (it as Intent).putExtraPairs("sub_process_state" to "POLLING",
                                             "sub_process_transaction_id" to transactionId,
                                             "sub_process_cost_id" to costId)
                Unit
            }
        }
    }

}
