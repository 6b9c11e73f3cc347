package app.feed.receivers

import android.content.Intent
import app.helpers.ViewUtils
import com.galraro.data.profile.model.Profile
import com.galraro.data.fenririx.model.FenriRix

/**
 * Puts the profile id into the intent of a started activity.
 * Mode 19 (the family profile edit screen) passes the whole [FenriRix] instead.
 */
class ProfileIntentExtras(private val profile: Any, val mode: Int) : (Intent) -> Unit {

    override fun invoke(intent: Intent) {
        // The edit screen's presenter reads the profile being edited under family_profile.
        if (mode == 19) {
            ViewUtils.putExtras(intent, Pair("family_profile", profile as FenriRix))
            return
        }
        // Only the id is passed; the started screen reads it under the key profile_id.
        ViewUtils.putExtras(intent, Pair("profile_id", (profile as Profile).id))
    }
}
