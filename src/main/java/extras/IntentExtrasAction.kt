package extras

import android.content.Intent
import android.os.Parcelable

/**
 * Fills the start intent of a screen with the value it opens on. Kind 8, the alarm list's: the
 * alarm the editor opens, flagged as an existing alarm (the editor reads "existing_alarm" and
 * "alarm").
 */
class IntentExtrasAction(val value: Any?, val kind: Int) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        when (kind) {
            8 -> {
                intent.putExtra("existing_alarm", true)
                intent.putExtra("alarm", value as Parcelable)
            }
            // Kind 2, a tag's followers list: FollowUserActivity reads the list type and the tag.
            2 -> {
                intent.putExtra("user_list_type", "TAGGED_USERS")
                intent.putExtra("tag", value as Parcelable)
            }
            else -> throw IllegalArgumentException(kind.toString())
        }
    }
}
