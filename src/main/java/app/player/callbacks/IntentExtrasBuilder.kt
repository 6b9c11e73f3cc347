/*
 * Turns one function object into either an intent decorator or an id matcher, fixed at
 * construction by mode and value. PlayerSeekBarListener hands a mode 0 instance to
 * ViewUtils.startService when starting MusicPlayerServiceImpl. The return type is Any: intent
 * modes yield Unit and matcher modes yield Boolean, so callers must know which kind of mode they
 * built. Several modes write the same key, so only the mode number separates them.
 */
package app.player.callbacks

import android.content.Intent
import app.helpers.ViewUtils
import com.galraro.data.reward.model.RewardMessage
import com.galraro.data.station.model.Station

/**
 * Shared callback whose mode picks the action: most modes put value into the intent under an id
 * key, 1, 8 and 28 instead return whether the argument's id equals value, and 0 sets an dranera
 * action on the intent.
 */
class IntentExtrasBuilder(
    private val value: Int,
    private val mode: Int
) : (Any?) -> Any {
    /**
     * Each branch casts argument to the type its mode expects. A null or differently typed
     * argument makes the cast throw rather than fall through to another branch.
     */
    override fun invoke(argument: Any?): Any {
        return when (mode) {
            0 -> {
                val intent = argument as Intent
                // Mode 0 uses one string as both the action and the extra key. A receiver can
                // branch on the action and read the duration from the extra of the same name.
                intent.action = "action_adjust_dranera_preferred_transition_duration"
                intent.putExtra("action_adjust_dranera_preferred_transition_duration", value)
                Unit
            }
            // Matcher modes leave the argument untouched. For example, IntentExtrasBuilder(7, 1)
            // returns true only for a Station whose id is 7.
            1 -> (argument as Station).id == value
            2 -> {
                ViewUtils.putExtras(argument as Intent, Pair("podcast_host_id", value))
                Unit
            }
            3 -> {
                ViewUtils.putExtras(argument as Intent, Pair("playlist_id", value))
                Unit
            }
            4 -> {
                ViewUtils.putExtras(argument as Intent, Pair("playlist_id", value))
                Unit
            }
            5 -> {
                ViewUtils.putExtras(argument as Intent, Pair("album_id", value))
                Unit
            }
            6 -> {
                ViewUtils.putExtras(argument as Intent, Pair("album_id", value))
                Unit
            }
            7 -> {
                ViewUtils.putExtras(argument as Intent, Pair("artist_id", value))
                Unit
            }
            // Same test as mode 1, but against RewardMessage.messageId.
            8 -> (argument as RewardMessage).messageId == value
            9 -> {
                ViewUtils.putExtras(argument as Intent, Pair("message_id", value))
                Unit
            }
            10 -> {
                ViewUtils.putExtras(argument as Intent, Pair("podcast_host_id", value))
                Unit
            }
            11 -> {
                ViewUtils.putExtras(argument as Intent, Pair("station_id", value))
                Unit
            }
            12 -> {
                ViewUtils.putExtras(argument as Intent, Pair("podcast_id", value))
                Unit
            }
            13 -> {
                ViewUtils.putExtras(argument as Intent, Pair("album_id", value))
                Unit
            }
            14 -> {
                ViewUtils.putExtras(argument as Intent, Pair("audiobook_author_id", value))
                Unit
            }
            15 -> {
                ViewUtils.putExtras(argument as Intent, Pair("artist_id", value))
                Unit
            }
            16 -> {
                ViewUtils.putExtras(argument as Intent, Pair("audiobook_id", value))
                Unit
            }
            17 -> {
                // Modes 17 and 27 are the only ones that add a second extra. For example,
                // IntentExtrasBuilder(42, 17) leaves playlist_id 42 and force_refresh true on the
                // intent.
                ViewUtils.putExtras(
                    argument as Intent,
                    Pair("playlist_id", value),
                    Pair("force_refresh", true)
                )
                Unit
            }
            18 -> {
                ViewUtils.putExtras(argument as Intent, Pair("profile_id", value))
                Unit
            }
            19 -> {
                ViewUtils.putExtras(argument as Intent, Pair("podcast_host_id", value))
                Unit
            }
            20 -> {
                ViewUtils.putExtras(argument as Intent, Pair("artist_id", value))
                Unit
            }
            21 -> {
                ViewUtils.putExtras(argument as Intent, Pair("station_id", value))
                Unit
            }
            22 -> {
                ViewUtils.putExtras(argument as Intent, Pair("album_id", value))
                Unit
            }
            23 -> {
                ViewUtils.putExtras(argument as Intent, Pair("audiobook_id", value))
                Unit
            }
            24 -> {
                ViewUtils.putExtras(argument as Intent, Pair("podcast_id", value))
                Unit
            }
            25 -> {
                ViewUtils.putExtras(argument as Intent, Pair("profile_id", value))
                Unit
            }
            26 -> {
                ViewUtils.putExtras(argument as Intent, Pair("audiobook_author_id", value))
                Unit
            }
            27 -> {
                ViewUtils.putExtras(
                    argument as Intent,
                    Pair("playlist_id", value),
                    Pair("force_refresh", true)
                )
                Unit
            }
            // The argument is cast to Int, so a null argument throws here instead of comparing
            // false.
            28 -> (argument as Int) == value
            else -> {
                // Any mode outside 0 to 28, negatives included, lands here and writes artist_id,
                // just as modes 7, 15 and 20 do.
                ViewUtils.putExtras(argument as Intent, Pair("artist_id", value))
                Unit
            }
        }
    }
}
