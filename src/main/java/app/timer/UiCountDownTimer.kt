/*
 * Drives timed UI updates from an Android CountDownTimer that calls onTick about every 1000 ms and
 * onFinish when the time runs out. The type code picks one branch in both callbacks, and each
 * branch casts target to one specific screen, view, dialog or controller. A type must therefore be
 * paired with a target of the matching class, or the cast throws ClassCastException. Most ticks
 * refresh a remaining-time label or panel. On finish, the branches variously re-enable resend
 * controls, reload home content or start dranera through PlaybackController. Callers create an
 * instance and call start(); cancel() stops both callbacks.
 */
package app.timer

import com.galraro.R
import android.os.CountDownTimer
import android.view.KeyEvent
import app.dranera.PlaybackController
import app.helpers.ViewUtils
import app.lifecycle.BaseActivity
import sync.SyncService
import app.ui.host.LifecycleActivity
import com.galraro.presentation.main.view.HomeView
import com.galraro.presentation.mydownloads.view.MyDownloadsActivity
import com.galraro.presentation.otp.view.MobileOtpActivity
import com.galraro.presentation.player.view.ExpandedPlayerContentView
import com.galraro.presentation.player.view.PlayerSettingActivity
import com.galraro.presentation.subscription.view.SubscribeOtpActivity
import com.galraro.presentation.tplogin.view.EmailOtpActivity
import ads.CompanionAdDialog
import java.util.concurrent.TimeUnit
import androidx.core.content.ContextCompat

/**
 * Countdown ticking once per second; [type] selects how [target] is updated
 * on each tick and when the countdown ends.
 */
class UiCountDownTimer(
    val target: Any,
    millisInFuture: Long,
    val type: Int
) : CountDownTimer(millisInFuture, 1000) {

    /**
     * Same as the primary constructor with the first two arguments swapped, so the callback object
     * becomes target.
     */
    constructor(millisInFuture: Long, callback: KeyEvent.Callback, type: Int) : this(callback, millisInFuture, type)

    /**
     * Uses a fixed 30,000 ms countdown for the given host.
     */
    constructor(host: LifecycleActivity, type: Int) : this(host, 30 * 1000L, type)

    /**
     * Counts down three minutes (180,000 ms) with type 10, which neither callback lists
     * explicitly, so both callbacks fall to their else branch for SubscribeOtpActivity.
     */
    constructor(activity: SubscribeOtpActivity) : this(activity, TimeUnit.MINUTES.toMillis(3), 10)

    private fun noOp() {}

    private fun onProgress(millisUntilFinished: Long) {}

    private fun reset(millisUntilFinished: Long) {}

    override fun onFinish() {
        // Each branch runs once when the countdown reaches zero. Type 3 changes nothing here, so
        // the downloads panel keeps the text from its last tick. Any type without its own branch,
        // including 0 and 10, reaches else.
        when (type) {
            2 -> {
                val homeView = target as HomeView
                homeView.fetchHomeTiles()
                homeView.refreshContent()
            }

            3 -> {}
            9 -> {
                val playbackController = target as PlaybackController
                // At the natural end, dranera starts only when the policy reports it available;
                // otherwise nothing happens.
                if (playbackController.policy.isDraneraAvailable()) {
                    playbackController.startDranera(true)
                }
            }

            5 -> (target as BaseActivity).showSessionDialog(false)
            // Restores the resend control after the countdown: it becomes clickable again, and its
            // text goes back to the plain resend string that onTick had prefixed to the seconds
            // count.
            1 -> {
                val tileOtpActivity = target as EmailOtpActivity
                val binding = tileOtpActivity.binding
                binding.tvResend.isClickable = true
                binding.tvResend.setText(2131952907)
                binding.tvResend.setTextColor(
                    ContextCompat.getColor(tileOtpActivity, R.color.otp_tile_resend_text)
                )
            }

            // Applies the same reset as type 1, using the mobile OTP screen's colour.
            4 -> {
                val activity = target as MobileOtpActivity
                val binding1 = activity.binding
                binding1.tvResend.isClickable = true
                binding1.tvResend.setText(2131952907)
                binding1.tvResend.setTextColor(ContextCompat.getColor(activity, R.color.otp_resend_enabled_text))
            }

            6 -> (target as ExpandedPlayerContentView).cancelHideTimer()
            // Stops the marquee that each type 8 tick restarts on the countdown text.
            8 -> ViewUtils.stopMarquee((target as CompanionAdDialog).binding.countDownText)
            7 -> {
                // When the timer ends, sets the presenter's sync engine mode to 0 and replaces the
                // sleep timer label with a fixed string.
                val activity1 = target as PlayerSettingActivity
                (activity1.presenter.syncService as SyncService).engine.setMode(0)
                activity1.binding.sleepTimerText.setText(2131953027)
            }

            else -> {
                // Also reached for type 0. Re-enables resend, turns it white and hides the
                // remaining-seconds label that onTick fills.
                val subscribeOtpActivity = target as SubscribeOtpActivity
                subscribeOtpActivity.binding.tvResend.isEnabled = true
                subscribeOtpActivity.binding.tvResend.setTextColor(
                    ContextCompat.getColor(subscribeOtpActivity, android.R.color.white)
                )
                ViewUtils.hide(subscribeOtpActivity.binding.tvCountDown, null)
            }
        }
    }

    /**
     * Runs about once per second with the time left; Android also calls it right after start()
     * with the full duration.
     */
    override fun onTick(millisUntilFinished: Long) {
        when (type) {
            2 -> {
                val homeView = target as HomeView
                val panelRoot = homeView.binding.countdownPanel.root
                // The threshold is 30 × 60 × 1000 = 1,800,000 ms. At 45 minutes left (2,700,000
                // ms) the first background drawable is used; at 30 minutes or less, the second.
                // Types 6 and 3 use the same threshold and drawables.
                val backgroundRes = if (millisUntilFinished > 30 * 60 * 1000) {
                    2131230921
                } else {
                    2131230922
                }
                panelRoot.setBackgroundResource(backgroundRes)
                homeView.binding.countdownPanel.countdownText.text =
                    ViewUtils.formatRemaining(homeView.context, millisUntilFinished)
            }

            9 -> {
                val playbackController = target as PlaybackController
                // policy is read once here and reused for the availability check after the timer
                // reference is dropped.
                val policy = playbackController.policy
                // Starts dranera early only when the free trial is already used up and at least
                // two seconds remain, so the timer is cancelled once here and is not also handled
                // again by onFinish.
                if (playbackController.policy.getFreeTrialTimeLeft() == 0L &&
                    millisUntilFinished >= 2000
                ) {
                    // Cleared before dranera starts so the controller no longer holds a timer that
                    // has been cancelled.
                    playbackController.draneraTimer?.cancel()
                    playbackController.draneraTimer = null
                    if (policy.isDraneraAvailable()) {
                        playbackController.startDranera(true)
                    }
                }
            }

            6 -> {
                val expandedPlayerContentView = target as ExpandedPlayerContentView
                val relativeRoot = expandedPlayerContentView.binding.includedPanel.root
                val resId = if (millisUntilFinished > 30 * 60 * 1000) {
                    2131230921
                } else {
                    2131230922
                }
                relativeRoot.setBackgroundResource(resId)
                expandedPlayerContentView.binding.includedPanel.countdownText.text =
                    ViewUtils.formatRemaining(expandedPlayerContentView.context, millisUntilFinished)
            }

            1 -> {
                val emailOtpActivity = target as EmailOtpActivity
                // The text is the resend string, a space, then the seconds formatted through
                // another resource. Integer division floors the value, so 42,900 ms shows 42.
                val resendBuilder = StringBuilder(emailOtpActivity.getString(2131952907))
                    .append(' ')
                    .append(
                        emailOtpActivity.getString(
                            2131953091,
                            millisUntilFinished / 1000
                        )
                    )
                val binding = emailOtpActivity.binding
                binding.tvResend.text = resendBuilder.toString()
                binding.tvResend.setTextColor(
                    ContextCompat.getColor(emailOtpActivity, R.color.otp_resend_countdown_text)
                )
            }

            3 -> {
                val setTileActivity = target as MyDownloadsActivity
                val relativeRoot1 = setTileActivity.binding.countdownPanel.root
                val startRes = if (millisUntilFinished > 30 * 60 * 1000) {
                    2131230921
                } else {
                    2131230922
                }
                relativeRoot1.setBackgroundResource(startRes)
                setTileActivity.binding.countdownPanel.countdownText.text =
                    ViewUtils.formatRemaining(setTileActivity, millisUntilFinished)
            }

            4 -> {
                val mobileOtpActivity = target as MobileOtpActivity
                // Builds the same text and colouring as type 1 for the mobile OTP screen.
                val resendBuilder1 = StringBuilder(mobileOtpActivity.getString(2131952907))
                    .append(' ')
                    .append(
                        mobileOtpActivity.getString(
                            2131953091,
                            millisUntilFinished / 1000
                        )
                    )
                val binding3 = mobileOtpActivity.binding
                binding3.tvResend.text = resendBuilder1.toString()
                binding3.tvResend.setTextColor(
                    ContextCompat.getColor(mobileOtpActivity, R.color.otp_resend_countdown_text)
                )
            }

            // Passes the raw remaining milliseconds to the settings activity.
            7 -> (target as PlayerSettingActivity).showSleepTimerRemaining(millisUntilFinished)

            8 -> {
                val companionAdDialog = target as CompanionAdDialog
                // Saves each tick's remaining milliseconds on the dialog and restarts the marquee,
                // which onFinish stops.
                companionAdDialog.loadStartMs = millisUntilFinished
                ViewUtils.startMarquee(companionAdDialog.binding.countDownText, null)
                val context = companionAdDialog.context
                val countDownText2 = companionAdDialog.binding.countDownText
                // The !! throws NullPointerException if the dialog has no context when a tick
                // arrives.
                countDownText2.text =
                    ViewUtils.formatDuration(millisUntilFinished, context!!, false, false, false, 30)
            }

            // Types 0 and 5 ignore ticks; type 5 acts only in onFinish, where it shows the session
            // dialog.
            0 -> {}
            5 -> {}
            else -> {
                val subscribeOtpActivity = target as SubscribeOtpActivity
                val binding2 = subscribeOtpActivity.binding
                binding2.tvResend.setTextColor(
                    ContextCompat.getColor(subscribeOtpActivity, R.color.otp_subscribe_resend_text)
                )
                binding2.tvCountDown.setTextColor(
                    ContextCompat.getColor(subscribeOtpActivity, R.color.otp_subscribe_resend_text)
                )
                // Whole seconds come from integer division, so 179,400 ms shows 179.
                binding2.tvCountDown.text =
                    subscribeOtpActivity.getString(2131953091, millisUntilFinished / 1000L)
            }
        }
    }
}
