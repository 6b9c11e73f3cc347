/*
 * Maps a fixed integer kind to one small action on the single argument. The actions are setting an
 * action string or restart flags on an Intent, making a TextView's links clickable, reading or
 * deleting Realm records, or reading a display name. Each instance keeps one kind, so it always
 * performs the same action.
 */
package actions

import android.content.Intent
import android.text.method.LinkMovementMethod
import android.widget.TextView
import com.galraro.data.audiobook.model.AudiobookAuthor
import com.galraro.data.podcast.model.Podcast
import com.galraro.data.podcast.model.PodcastHostInfo
import com.galraro.data.realm.model.roAlarm
import com.galraro.data.realm.model.roAudiobookReadHistory
import com.galraro.data.realm.model.roPlaybackState
import com.galraro.data.realm.model.roProduct
import com.galraro.data.realm.model.roSkip
import com.galraro.data.search.model.AudiobookSearchResult
import com.galraro.data.search.model.EpisodeSearchResult
import app.helpers.addExtras
import extensions.findUserInitiated
import extensions.trackQueue
import callbacks.ResultCallback
import io.realm.Realm
import io.realm.Sort
import io.realm.kotlin.where

/**
 * kind selects the branch in invoke; values outside 0 to 28 fall to the else branch, which behaves
 * like kind 0.
 */
class ActionDispatcher(
    @JvmField val kind: Int) : ResultCallback {

    /**
     * Each branch casts p1 to the type it needs, so an argument of another type throws
     * ClassCastException; branches that only change their argument return Unit, while query
     * branches return the data they read.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> (p1 as PodcastHostInfo).name
            1 -> {
                (p1 as Intent).action = "action_play"
                Unit
            }
            2 -> {
                (p1 as Intent).action = "action_pause"
                Unit
            }
            // Adds the skip_to_log_in extra and combines NEW_TASK with CLEAR_TASK, so the started
            // activity becomes the root of a fresh task with the earlier activities cleared; kinds
            // 12 and 27 do the same.
            3 -> {
                p1 as Intent
                p1.addExtras(
                        "skip_to_log_in" to true
                )
                p1.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                Unit
            }

            4 -> {
                (p1 as Intent).action = "action_update_explicit"
                Unit
            }
            5 -> {
                (p1 as Intent).action = "action_play"
                Unit
            }
            // LinkMovementMethod makes links in the TextView's text respond to taps; kind 8 does
            // the same.
            6 -> {
                (p1 as TextView).movementMethod = LinkMovementMethod.getInstance()
                Unit
            }
            7 -> {
                (p1 as Intent).action = "action_clear_queue"
                Unit
            }
            8 -> {
                (p1 as TextView).movementMethod = LinkMovementMethod.getInstance()
                Unit
            }
            9 -> {
                (p1 as Intent).action = "action_change_closed_caption_lang"
                Unit
            }
            10 -> {
                (p1 as Intent).action = "action_clear_queue"
                Unit
            }
            11 -> {
                (p1 as Intent).action = "action_pause"
                Unit
            }
            12 -> {
                p1 as Intent
                p1.addExtras(
                        "skip_to_log_in" to true
                )
                p1.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                Unit
            }
            13 -> {
                (p1 as Intent).action = "action_play"
                Unit
            }
            14 -> {
                (p1 as Intent).action = "action_play"
                Unit
            }
            15 -> {
                (p1 as Intent).action = "action_pause"
                Unit
            }
            16 -> {
                (p1 as Intent).action = "action_skip_next"
                Unit
            }
            17 -> {
                (p1 as Intent).action = "action_skip_prev"
                Unit
            }
            // copyFromRealm returns unmanaged copies, which stay readable after this Realm
            // instance is closed.
            18 -> {
                p1 as Realm
                p1.copyFromRealm(p1.trackQueue())
            }
            // Selects read-history records still in progress: not finished and with elapsed time
            // above zero, so an entry with totalElapsedTime 0 is left out.
            19 -> {
                p1 as Realm
                p1.copyFromRealm(p1.where<roAudiobookReadHistory>().equalTo("isFinished", false)
                        .greaterThan("totalElapsedTime", 0).findAll())
            }
            // Realm allows deletions only inside a write transaction; the same holds for kinds 24
            // and 25.
            20 -> {
                (p1 as Realm).trackQueue().deleteFromRealm()
                Unit
            }
            21 -> {
                p1 as Realm
                p1.copyFromRealm(p1.where<roAudiobookReadHistory>().equalTo("isFinished", true)
                        .findAll())
            }
            22 -> (p1 as Realm).where<roAlarm>().findAll().map { it.toAlarm() }
            // Playback states come back oldest first, ordered by ascending timestamp, each mapped
            // to its offline form.
            23 -> (p1 as Realm).where<roPlaybackState>()
                    .sort("timestamp", Sort.ASCENDING)
                    .findAll().map { it.toOfflinePlaybackState() }

            24 -> (p1 as Realm).findUserInitiated(false).deleteAllFromRealm()
            25 -> (p1 as Realm).where<roProduct>().findAll().deleteAllFromRealm()
            // Returns only the timestamps of the stored skips, not the records themselves.
            26 -> (p1 as Realm).where<roSkip>().findAll().map { it.timestamp }
            27 -> {
                p1 as Intent
                p1.addExtras(
                        "skip_to_log_in" to true
                )
                p1.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                Unit
            }

            28 -> (p1 as AudiobookAuthor).name
            else -> (p1 as PodcastHostInfo).name
        }
    }
}
