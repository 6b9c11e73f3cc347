package passcode

import actions.ActionDispatcher
import android.os.Bundle
import android.widget.Toast
import com.galraro.data.fenririx.FenriRixService
import com.galraro.data.user.UserRepository
import com.galraro.presentation.initialisation.view.SplashActivity
import app.helpers.startActivity as startActivityV
import app.helpers.showMessage as toast
import facades.ItemHostFragment
import app.lifecycle.Presenter
import app.passcode.DialogTimerTask
import app.passcode.PasscodeDialog
import app.ui.callbacks2.ActionCallback
import app.helpers.ViewUtils
import app.login.facebook.ImeActionHandler
import java.security.MessageDigest

class PasscodeEntryPresenter(@JvmField val facade: ItemHostFragment) : Presenter {

    override fun onResume() {
        // Do nothing
    }

    override fun onPause() {
        // Do nothing
    }

    override fun onDestroy() {
        // Do Nothing
    }

    override fun onCreate(bundle: Bundle?) {
        // Do nothing
    }

    @JvmField
    var failedAttempts = 0

    lateinit var router: PasscodeDialog

    lateinit var view: PasscodeDialog

    /** The dialog sets itself here as well as in [view]: the router that five wrong passcodes start the splash from. */
    var listener: PasscodeDialog?
        get() = if (::router.isInitialized) router else null
        set(value) { if (value != null) router = value }

    private val digitBoxes get() = with(view.passcodeBinding) { listOf(flDigit1, flDigit2, flDigit3, flDigit4) }

    /** While the field has focus, the box the next digit goes into is marked. */
    /** The dialog's timer ran out on the digit at [index] (DialogTimerTask): while the field still holds it, it is masked. */
    fun onTimerElapsed(index: Int) {
        if (index < view.passcodeBinding.etPasscode.text.length) ActionCallback(index, view, 2)(view.context)
    }

    fun onPasscodeFocusChanged(hasFocus: Boolean) {
        val length = view.passcodeBinding.etPasscode.text.length
        digitBoxes.forEachIndexed { index, box -> box.isSelected = hasFocus && index == length }
    }

    /** Each typed digit shows in its own box, the last one until the dialog's timer masks it; the box the next digit goes into is marked. */
    fun onPasscodeChanged(passcode: String) {
        view.tvPasscodeDigits.forEachIndexed { index, digit ->
            digit.text = passcode.getOrNull(index)?.toString() ?: ""
            ViewUtils.show(digit)
            ViewUtils.hide(view.passcodeAsterisks[index])
            if (index < passcode.length - 1) onTimerElapsed(index)
        }
        // Once the sheet is closed (its timer cancelled) a late text change schedules nothing.
        if (passcode.isNotEmpty() && view.isShowing) view.timer.schedule(DialogTimerTask(view, passcode.length - 1, PasscodeDialog.DEFAULT_MODE), 1000L)
        digitBoxes.forEachIndexed { index, box -> box.isSelected = index == passcode.length }
    }

    /** Done on a full passcode checks it; the shared editor-action handler does the work. */
    fun onEditorAction(actionId: Int): Boolean =
        ImeActionHandler(view, 6).onEditorAction(view.passcodeBinding.etPasscode, actionId, null)

    fun verifyPasscode(passcode: String) {
        val fenriRixService = facade.fenriRixRepository as FenriRixService
        val sharedPreferences = fenriRixService.preferences

        val savedPasscodeHash = sharedPreferences.readString("parental_control_passcode_hash")

        val passcodeHash = String(MessageDigest.getInstance("MD5").digest(passcode.toByteArray()))

        if (passcodeHash == savedPasscodeHash) {
            @Suppress("UNCHECKED_CAST")
            (view.passcode as () -> Unit).invoke()
            view.dismiss()
        } else if (++failedAttempts < 5) {
            toast(2131952712, view.context, Toast.LENGTH_SHORT)
            view.passcodeBinding.etPasscode.text.clear()
        } else {
            val userRepository = facade.userRepository as UserRepository
            userRepository.shouldKickOut = true
            router.context.startActivityV(SplashActivity::class, false, ActionDispatcher(27))
        }
    }
}
