package passcode

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.passcode.PasscodeInputCoroutine
import kotlinx.coroutines.launch
import com.galraro.presentation.passcode.view.SetPasscodeActivity
import facades.SetPasscodeFacade
import app.lifecycle.Presenter

class SetPasscodePresenter(@JvmField val facade: SetPasscodeFacade) : Presenter {

    @JvmField
    var activity: SetPasscodeActivity? = null
    @JvmField
    var passcode: String? = null

    /**
     * The confirm action for the typed [passcode]: the first entry is kept and the screen asks for
     * it again; a matching second entry stores its hash and closes the screen.
     */
    fun onPasscodePositive(passcode: String) {
        val view = activity ?: return
        view.lifecycleScope.launch { PasscodeInputCoroutine(view, 1).invoke(this, null) }
    }

    override fun onResume() {
        // Do nothing
    }

    override fun onPause() {
        // Do nothing
    }

    override fun onCreate(bundle: Bundle?) {
        // Do nothing
    }

    override fun onDestroy() {
        // Do nothing
    }
}
