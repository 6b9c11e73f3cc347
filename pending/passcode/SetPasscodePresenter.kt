package passcode

import android.os.Bundle
import com.galraro.presentation.passcode.view.SetPasscodeActivity
import facades.SetPasscodeFacade
import app.lifecycle.Presenter

class SetPasscodePresenter(@JvmField val facade: SetPasscodeFacade) : Presenter {

    @JvmField
    var activity: SetPasscodeActivity? = null
    @JvmField
    var passcode: String? = null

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
