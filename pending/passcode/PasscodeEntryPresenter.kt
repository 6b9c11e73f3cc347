package passcode

import actions.ActionDispatcher
import android.os.Bundle
import android.widget.Toast
import com.galraro.data.fenririx.FenriRixService
import com.galraro.data.user.UserRepository
import com.galraro.presentation.initialisation.view.SplashActivity
import extensions.startActivityV
import extensions.toast
import facades.ItemHostFragment
import app.lifecycle.Presenter
import app.passcode.PasscodeDialog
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

    fun verifyPasscode(passcode: String) {
        val fenriRixService = facade.fenriRixRepository as FenriRixService
        val sharedPreferences = fenriRixService.preferences

        val savedPasscodeHash = sharedPreferences.readString("parental_control_passcode_hash")

        val passcodeHash = String(MessageDigest.getInstance("MD5").digest(passcode.toByteArray()))

        if (passcodeHash == savedPasscodeHash) {
            view.passcode.invoke()
            view.dismiss()
        } else if (++failedAttempts < 5) {
            toast(2131952712, view.context, Toast.LENGTH_SHORT)
            view.secondaryBinding.passcodeEntry.text.clear()
        } else {
            val userRepository = facade.userRepository as UserRepository
            userRepository.shouldKickOut = true
            router.context.startActivityV(SplashActivity::class, false, ActionDispatcher(27))
        }
    }
}
