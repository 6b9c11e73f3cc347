package app.feed.receivers

import android.content.Intent
import app.helpers.ViewUtils
import com.galraro.data.profile.model.Profile

/**
 * Puts the profile id into the intent of a started activity.
 */
class ProfileIntentExtras(private val profile: Profile, val mode: Int) : (Intent) -> Unit {

    override fun invoke(intent: Intent) {
        // Only the id is passed; the started screen reads it under the key profile_id.
        ViewUtils.putExtras(intent, Pair("profile_id", profile.id))
    }
}
