/*
 * Bundles many small callbacks into one class, where the constructor's type number selects the
 * branch of invoke. Most branches adjust an Intent before it is used by setting launch flags, an
 * action or extras, and then return Unit. The rest turn a model object into a string or value,
 * such as a name, a language code or a key.
 */
package app.mydownloads2

import android.content.Intent

import callbacks.ResultCallback

import app.helpers.putExtras as putExtra

import com.galraro.data.audiobook.model.Audiobook
import com.galraro.data.audiobook.model.AudiobookAuthor
import com.galraro.data.audiobook.model.AudiobookChapter
import com.galraro.data.podcast.model.Episode
import com.galraro.data.podcast.model.PodcastHostInfo
import com.galraro.data.product.model.TrackProduct
import com.galraro.data.realm.model.roTrackProductHistory
import com.galraro.data.tag.model.Tag
import com.galraro.data.tag.model.TagType
import com.galraro.data.user.model.ContentLanguage
import com.galraro.presentation.fenririx.view.FenriRixLandingActivity

class IntentConfigurer(val type: Int) : ResultCallback {
    /**
     * Each branch throws when obj is null, either through !! or through a cast to a non-null type.
     */
    override operator fun invoke(obj: Any?): Any? {

        return when (type) {
            0 -> (obj as Intent?)!!.run {
                // Assigning flags replaces any flags already on the Intent. NEW_TASK with
                // CLEAR_TASK makes the started activity begin a fresh task, clearing the current
                // one, and branches 1, 8, 11 and 24 use the same pair.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            1 -> (obj as Intent?)!!.run {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                putExtra(Pair("skip_to_log_in", true))
                Unit
            }
            2 -> (obj as ContentLanguage?)!!.code
            // Both types accept a Throwable and drop it, returning Unit.
            3, 4 -> (obj as Throwable?)!!.let { Unit }
            5 -> (obj as AudiobookAuthor).name
            6 -> (obj as AudiobookAuthor).name
            7 -> (obj as Intent?)!!.run {
                putExtra(Pair("content_key", "read_more_loyalty_program"))
                Unit
            }
            8 -> (obj as Intent?)!!.run {
                putExtra(Pair("skip_to_log_in", true))
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            9 -> (obj as Intent?)!!.run {
                putExtra(
                    Pair(
                        "home_activity",
                        FenriRixLandingActivity::class.simpleName
                    )
                )
                Unit
            }
            10 -> (obj as Intent?)!!.run {
                putExtra(Pair("is_in_start_process", false))
                Unit
            }
            11 -> (obj as Intent?)!!.run {
                putExtra(Pair("skip_to_log_in", true))
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            12 -> (obj as Intent?)!!.run {
                putExtra(Pair("content_key", "faqs"))
                Unit
            }
            13 -> (obj as TrackProduct?)!!.id.toString()
            // The key is the track product id followed by Y for episodes, so id 42 gives 42Y for
            // an episode and 42 otherwise, which keeps episode and track entries with the same id
            // apart.
            14 -> (obj as roTrackProductHistory?)!!.run {
                "$trackProductId${if (isEpisode) "Y" else ""}"
            }
            15 -> (obj as Tag?)!!.name
            16 -> (obj as Tag?)!!.name
            17 -> (obj as TagType?)!!.value
            18 -> (obj as Tag?)!!.name
            19 -> (obj as TagType?)!!.value
            20 -> (obj as Intent?)!!.run {
                // CLEAR_TOP with SINGLE_TOP brings an existing instance of the target activity to
                // the front, closing those above it, instead of stacking a new one. Branches 25
                // and 26 use the same flags.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                putExtra(Pair("show_home_tab",
                        true))
                Unit
            }
            21 -> (obj as Intent?)!!.run {
                putExtra(
                    Pair("sub_process_state", "SERVICE_NOT_AVAILABLE")
                )
                Unit
            }
            22 -> (obj as Intent?)!!.run {
                putExtra(Pair("is_in_start_process", true))
                Unit
            }
            // Branches 23 and 28 only set the action and return Unit, leaving flags and extras
            // untouched.
            23 -> (obj as Intent?)!!.run { action = "action_clear_queue" }
            24 -> (obj as Intent?)!!.run {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            25 -> (obj as Intent?)!!.run {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                putExtra(
                    Pair(
                        "home_activity",
                        FenriRixLandingActivity::class.simpleName
                    )
                )
                Unit
            }
            26 -> (obj as Intent?)!!.run {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            }
            27 -> (obj as Intent?)!!.run {
                putExtra(Pair("use_campaign_offering", true))
                Unit
            }
            // Any type above 28 or below 0 falls to the last branch, which reads a PodcastHostInfo
            // name.
            28 -> (obj as Intent?)!!.run { action = "action_pause" }
            else -> (obj as PodcastHostInfo).name
        }
    }
}
