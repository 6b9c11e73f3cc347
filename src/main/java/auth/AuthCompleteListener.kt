package auth

import android.app.Activity
import android.content.Context
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.myprofile.ui.FenriRixView

/**
 * Results of screens opened for the profile page. Kind 5 (the set-passcode screen, opened when
 * parental control is switched on with no passcode stored): once a passcode is stored (RESULT_OK)
 * parental control is switched on, as the profiles switch does; a cancelled screen changes nothing.
 */
class AuthCompleteListener(
    @JvmField val kind: Int,
    @JvmField val host: FenriRixView,
    @JvmField val context: Context
) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            5 -> if (result.resultCode == Activity.RESULT_OK) {
                host.presenter.setParentalControl(true, false)
            }
            else -> throw IllegalArgumentException(kind.toString())
        }
    }
}
