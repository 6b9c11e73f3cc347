/*
 * Presenter for the language screen. Picking a new language stores it and retranslates the welcome
 * texts, and Next opens the terms screen carrying hheStatus. onCreate sets that status, either
 * from the LoginFlow it starts or as a fixed 7.
 */
package otp.presenter

import com.galraro.R
import android.os.Bundle
import app.actions.SplashAction
import app.helpers.ViewUtils
import app.lifecycle.Presenter
import app.login2.LoginFlow
import com.galraro.presentation.otp.view.AcceptTermsActivity
import com.galraro.presentation.otp.view.LanguageSelectionActivity

class LanguageSelectionPresenter(val backgroundRegistrationProcess: LoginFlow) : Presenter {

    lateinit var view: LanguageSelectionActivity
    lateinit var router: LanguageSelectionActivity

    var language: String? = null

    var hheStatus = 0
    /** The step the language screen shows, as its action handler last set it. */
    var state = 0

    fun changeLanguage(lang: String) {
        // Picking the current language again does nothing. Because language starts as null, the
        // first pick always goes through.
        if (lang != language) {
            language = lang
            val view = view
            ViewUtils.persistLanguage(view.applicationContext, lang)
            view.binding.welcomeTitle.text = view.translations.translate(view.applicationContext, "welcome_title")
            view.binding.welcomeDescription.text = view.translations.translate(view.applicationContext, "welcome_description")
            view.binding.tvAction.text = view.applicationContext.getString(R.string.language_continue)
            // The view's own selection display is updated only after the texts have been
            // retranslated.
            view.updateSelection(lang)
        }
    }

    /** Next: on to the terms screen with the header-enrichment status found here. */
    fun onNext() {
        // hheStatus is read at tap time, so if the flow has not reported a status by then, the
        // starting 0 is sent.
        ViewUtils.startActivity(router, AcceptTermsActivity::class, SplashAction(hheStatus, 3), 2)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        savedInstanceState?.let {
            if (it.getBoolean("require_hhe", false)) {
                // The status reported by the flow is what gets stored.
                backgroundRegistrationProcess.start("HHE", { status, _ -> hheStatus = status })
            } else {
                // Without require_hhe, the status is set to 7 directly. With no saved bundle at
                // all, it stays 0.
                hheStatus = 7
            }
        }
    }

    override fun onPause() {}
    override fun onResume() {}
    override fun onDestroy() {}

}
