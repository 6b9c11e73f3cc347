/*
 * Prepares an Intent in place for launch, choosing one of a fixed set of setups by the integer
 * kind given at construction. invoke receives the intent, may overwrite its flags, and passes one
 * or two key/value pairs to ViewUtils.putExtras. Most branches use CLEAR_TOP combined with
 * SINGLE_TOP, while kind 0 uses a literal value. Many kinds share identical bodies, so different
 * kinds can yield the same intent. The only state is kind, which never changes, so one instance
 * can be applied to any number of intents and gives the same setup each time.
 */
package app.intent

import android.content.Intent
import com.galraro.presentation.feed.view.FollowUserActivity
import com.galraro.presentation.feed.view.RecentFeedActivity
import com.galraro.presentation.feed.view.RecentFeedView
import com.galraro.presentation.initialisation.view.GenreOnboardingActivity
import com.galraro.presentation.initialisation.view.OnboardingActivity
import com.galraro.presentation.initialisation.view.PreferencesOnboardingActivity
import com.galraro.presentation.initialisation.view.SplashActivity
import com.galraro.presentation.tag.view.TagActivity
import com.galraro.presentation.tplogin.view.CreateAccountActivity
import com.galraro.presentation.tplogin.view.EmailLoginActivity
import com.galraro.presentation.tplogin.view.EmailOtpActivity
import com.galraro.presentation.tplogin.view.EmailVerifyActivity
import com.galraro.presentation.tplogin.view.PlernStartupSelectionActivity
import com.galraro.presentation.tplogin.view.RichLoginSelectionActivity
import app.helpers.ViewUtils

/**
 * Applies initializers to intents
 */
class IntentInitializer(@JvmField val kind: Int) : (Any?) -> Any? {

    /**
     * The argument is changed in place and Unit is returned, so nothing in the result tells which
     * branch ran; a caller relies only on the kind it constructed.
     */
    override fun invoke(p1: Any?): Any? {
        // A null or non-Intent argument makes this cast throw before any branch runs, so the
        // intent is left unchanged.
        val intent = p1 as Intent
        // Branches that assign no flags (1, 4, 5, 6, 11, 12 and 14) keep whatever flags the caller
        // already set, and every other branch discards them.
        when (this.kind) {
            0 -> {
                // Assigning flags replaces the whole flag set rather than adding to it, and this
                // branch writes a raw integer where the others use named constants.
                intent.flags = 603979776
                // Both return extras go in together, each set to true, and kinds 2 and 3 add the
                // identical pair.
                ViewUtils.putExtras(
                    intent,
                    (("return_home" to true)),
                    (("return_family_profile_home" to true))
                )
            }
            // Only an extra is added here, with the list type sent as a plain string.
            1 -> {
                ViewUtils.putExtras(
                    intent,
                    (("user_list_type" to "SUGGESTED_USERS"))
                )
            }
            2 -> {
                // Setting the combined constants overwrites any flag set earlier; for example, a
                // NEW_TASK flag added before invoke is gone afterwards.
                intent.flags =
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                ViewUtils.putExtras(
                    intent,
                    (("return_home" to true)),
                    (("return_family_profile_home" to true))
                )
            }
            // Same flags and extras as kind 2, so an intent prepared by either kind ends up
            // identical.
            3 -> {
                intent.flags =
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                ViewUtils.putExtras(
                    intent,
                    (("return_home" to true)),
                    (("return_family_profile_home" to true))
                )
            }
            // Adds a single string extra and leaves the flags untouched.
            4 -> {
                ViewUtils.putExtras(intent, (("content_key" to "upgrade")))
            }
            // Kind 11 repeats this exact body.
            5 -> {
                ViewUtils.putExtras(
                    intent,
                    (("use_campaign_offering" to true))
                )
            }
            // Kind 12 repeats this exact body.
            6 -> {
                ViewUtils.putExtras(
                    intent,
                    (("is_in_start_process" to true))
                )
            }
            // Kinds 7, 10, 13, 17 and 23 through 27 all share this body: top-clearing flags plus
            // show_home_tab set to true.
            7 -> {
                intent.flags =
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                ViewUtils.putExtras(
                    intent,
                    (("show_home_tab" to true))
                )
            }
            // Kinds 8, 9, 15, 16, 18, 20 and 22 only replace the flags and add no extras.
            8 -> {
                intent.flags =
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            }
            9 -> {
                intent.flags =
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            }
            10 -> {
                intent.flags =
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                ViewUtils.putExtras(
                    intent,
                    (("show_home_tab" to true))
                )
            }
            11 -> {
                ViewUtils.putExtras(
                    intent,
                    (("use_campaign_offering" to true))
                )
            }
            12 -> {
                ViewUtils.putExtras(
                    intent,
                    (("is_in_start_process" to true))
                )
            }
            13 -> {
                intent.flags =
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                ViewUtils.putExtras(
                    intent,
                    (("show_home_tab" to true))
                )
            }
            // With kind 14 the intent keeps its flags and extras exactly as they came in.
            14 -> {
            }
            15 -> {
                intent.flags =
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            }
            16 -> {
                intent.flags =
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            }
            17 -> {
                intent.flags =
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                ViewUtils.putExtras(
                    intent,
                    (("show_home_tab" to true))
                )
            }
            18 -> {
                intent.flags =
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            }
            // Kind 21 produces the same flags and skip_to_login extra as this branch.
            19 -> {
                intent.flags =
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                ViewUtils.putExtras(
                    intent,
                    (("skip_to_login" to true))
                )
            }
            20 -> {
                EmailVerifyActivity.DEFAULT_FLAGS
                intent.flags =
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            }
            21 -> {
                EmailVerifyActivity.DEFAULT_FLAGS
                intent.flags =
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                ViewUtils.putExtras(
                    intent,
                    (("skip_to_login" to true))
                )
            }
            22 -> {
                PlernStartupSelectionActivity.DEFAULT_FLAGS
                intent.flags =
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            }
            23 -> {
                PlernStartupSelectionActivity.DEFAULT_FLAGS
                intent.flags =
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                ViewUtils.putExtras(
                    intent,
                    (("show_home_tab" to true))
                )
            }
            24 -> {
                intent.flags =
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                ViewUtils.putExtras(
                    intent,
                    (("show_home_tab" to true))
                )
            }
            25 -> {
                intent.flags =
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                ViewUtils.putExtras(
                    intent,
                    (("show_home_tab" to true))
                )
            }
            26 -> {
                intent.flags =
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                ViewUtils.putExtras(
                    intent,
                    (("show_home_tab" to true))
                )
            }
            27 -> {
                intent.flags =
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                ViewUtils.putExtras(
                    intent,
                    (("show_home_tab" to true))
                )
            }
            // Sets two extras at once, skip_to_otp and from_splash, both true, after replacing the
            // flags.
            28 -> {
                intent.flags =
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                ViewUtils.putExtras(
                    intent,
                    (("skip_to_otp" to true)),
                    (("from_splash" to true))
                )
            }
            else -> {
                // Reached for any kind outside 0 to 28, negatives included, so an unexpected kind
                // still yields a configured intent carrying a SERVICE_NOT_AVAILABLE state string
                // rather than an error.
                intent.flags =
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                ViewUtils.putExtras(
                    intent,
                    (("sub_process_state" to "SERVICE_NOT_AVAILABLE"))
                )
            }
        }
        // Every branch falls through to here, so the result is Unit whatever the kind.
        return Unit
    }
}
