package passcode

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import androidx.core.os.CancellationSignal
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

    /** True when a fingerprint is enrolled on the device, so the screen offers the fingerprint button. */
    @Suppress("DEPRECATION")
    val hasDeviceAuth: Boolean
        get() = activity?.let { FingerprintManagerCompat.from(it).hasEnrolledFingerprints() } ?: false

    /** Opens the system screen that enrolls a fingerprint (the security settings before Android 9). */
    fun askForFingerprintEnrollment() {
        val view = activity ?: return
        val action = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) Settings.ACTION_FINGERPRINT_ENROLL else Settings.ACTION_SECURITY_SETTINGS
        view.startActivity(Intent(action))
    }

    /**
     * The fingerprint button: the device's fingerprint stands in for typing the kept passcode
     * again. On a recognised finger the kept [passcode] goes through the same confirm step as a
     * typed one ([onPasscodePositive]), which stores its hash and closes the screen.
     */
    @Suppress("DEPRECATION")
    fun enterFp() {
        val view = activity ?: return
        FingerprintManagerCompat.from(view).authenticate(null, 0, CancellationSignal(),
            object : FingerprintManagerCompat.AuthenticationCallback() {
                override fun onAuthenticationSucceeded(result: FingerprintManagerCompat.AuthenticationResult?) {
                    passcode?.let {
                        view.binding.passcodeInput.setText(it)
                        onPasscodePositive(it)
                    }
                }
            }, null)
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
