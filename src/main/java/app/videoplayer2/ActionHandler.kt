/*
 * Turns a timestamp and an integer mode into a one-argument function that either rewrites an
 * Intent's action and extras or reads and writes records in a Realm. Modes 0, 1, 8, 9 and any
 * unlisted value cast the state to Intent, and modes 2 to 7 cast it to Realm, so a mismatch throws
 * ClassCastException. The result is Unit, a deletion count, a list of matches or a detached copy,
 * depending on mode.
 */
package app.videoplayer2

import android.content.Intent

import com.galraro.data.realm.model.ProductType
import com.galraro.data.realm.model.roPlay
import com.galraro.data.realm.model.roProduct
import com.galraro.data.realm.model.roSkip
import app.helpers.putExtras
import io.realm.Realm

import java.util.NoSuchElementException

class ActionHandler(private val timestamp: Long, private val mode: Int): (Any?) -> Any {
    override fun invoke(state: Any?): Any {
        return when(mode){
            0->{
                val intent = state as Intent
                intent.action = "action_seek"
                // Modes 0 and 1 use the putExtras pair helper, while mode 8 and the fallback call
                // putExtra directly.
                intent.putExtras("action_seek" to timestamp)
                Unit
            }
            1->{
                val intent = state as Intent
                intent.action = "action_seek"
                intent.putExtras("action_seek" to timestamp)
                Unit
            }
            2->{
                val realm = state as Realm
                val query = realm.where(roProduct::class.java)
                query.equalTo("productType", ProductType.LOCAL_MIX.getValue())
                // Only the first LOCAL_MIX product is used, and if none exists this throws instead
                // of returning.
                val localMix = query.findFirst() ?: throw NoSuchElementException("No local mix found")
                // Changing a managed Realm object needs a write transaction already open on this
                // Realm.
                localMix.lastSyncDate = timestamp
                // The caller gets an unmanaged copy carrying the new sync date.
                realm.copyFromRealm(localMix)
            }
            3->{
                val realm = state as Realm
                val skip = roSkip().apply{
                    this.setTimestamp(timestamp)
                }
                realm.insertOrUpdate(skip)
                Unit
            }
            4->{
                val realm = state as Realm
                val query = realm.where(roSkip::class.java)
                query.equalTo("timestamp", timestamp)
                val all = query.findAll()
                val size = all.size
                // The size is read first because the results are empty after deletion, so 0 means
                // nothing matched.
                all.deleteAllFromRealm()
                size
            }
            5->{
                val realm = state as Realm
                val query = realm.where(roPlay::class.java)
                // compares the "timestamp" field with the given value
                query.equalTo("timestamp", timestamp)
                // Every match has the queried timestamp, so the list repeats that value once per
                // play, or is empty.
                query.findAll().map {
                    it.timestamp
                }
            }
            6->{
                val realm = state as Realm
                val query = realm.where(roPlay::class.java)
                query.equalTo("timestamp", timestamp)
                val all = query.findAll()
                val size = all.size
                all.deleteAllFromRealm()
                size
            }
            7->{
                val realm = state as Realm
                val play = roPlay().apply { this.setTimestamp(timestamp) }
                realm.insertOrUpdate(play)
                Unit
            }
            8->{
                val intent = state as Intent
                intent.action = "action_seek"
                intent.putExtra("action_seek", timestamp)
                Unit
            }
            9->{
                val intent = state as Intent
                intent.action = "action_play"
                // toInt keeps only the low 32 bits, so a value above Int.MAX_VALUE becomes a
                // different id.
                intent.putExtra("action_extra_play_id", timestamp.toInt())
                Unit
            }
            else->{
                val intent = state as Intent
                intent.action = "action_seek"
                intent.putExtra("action_seek", timestamp)
                Unit
            }
        }
    }
}
