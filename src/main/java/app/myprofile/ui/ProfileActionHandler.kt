/*
 * Turns a tapped profile settings row into its action, such as opening a link, a screen, a PDF,
 * the language picker or a support email. A ProfileActionHandler is called like a suspend
 * function, and its `which` index picks one branch in invoke. Every branch reaches the screen
 * through `view.presenter.view` (or `requireView()`) cast to ProfileView, so that view supplies
 * the context, config and tap-counter state. Links come from string resources or from the settings
 * held by the user repository.
 */
package app.myprofile.ui

import com.galraro.R
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import app.bottomsheet.OptionListDialog
import app.helpers.appLocale
import app.helpers.formatLogins
import app.helpers.languageOptions
import app.helpers.startActivity
import app.helpers.startActivity
import app.helpers.openUri
import com.galraro.data.user.UserRepository
import com.galraro.presentation.contents.view.ContentActivity
import com.galraro.presentation.myprofile.view.DeleteAccountActivity
import com.galraro.presentation.webview.view.PDFWebViewActivity
import java.util.Locale
import kotlinx.coroutines.CoroutineScope

/**
 * Each row gets its own instance, so state that must outlive a single tap, such as the language
 * tap counter, is kept on the ProfileView rather than here.
 */
class ProfileActionHandler(private val view: ProfileView, private val which: Int) : suspend (CoroutineScope, View?) -> Unit {

    /** The settings rows build it as ProfileClickAction, with an empty continuation slot. */
    constructor(view: ProfileView, continuation: Any?, which: Int) : this(view, which)

    /**
     * The clicked view is not read; only `which` decides the action, and any index above 14 falls
     * through to the last link.
     */
    override suspend fun invoke(scope: CoroutineScope, clicked: View?) {
        when (which) {
            0 -> view.presenter.refreshLoading()
            1 -> view.presenter.refreshLoading()
            2 -> openLinkResource(2131952850)
            3 -> {
                val target = view.presenter.view as ProfileView
                target.context.startActivity(PDFWebViewActivity::class, false) { target.putPdfExtras(this) }
            }
            4 -> openLinkResource(2131952260)
            5 -> {
                val context = (view.presenter.view as ProfileView).context
                context.startActivity(DeleteAccountActivity::class)
            }
            6 -> handleLanguageTap()
            7 -> {
                val target = view.presenter.view as ProfileView
                // A config flag chooses between opening the content link externally and starting
                // ContentActivity in-app with its default extras.
                if (target.config.openContentAsLink) {
                    target.context.openUri(Uri.parse(target.context.getString(R.string.link_profile_content)))
                } else {
                    target.context.startActivity(ContentActivity::class, init = { ContentActivity.applyDefaultExtras(this) })
                }
            }
            8 -> openLinkResource(2131951846)
            9 -> sendSupportEmail()
            10 -> {
                val presenter = view.presenter
                // `getSettings()` may return null, and the URL itself may be null; in either case
                // the tap does nothing.
                val facebookUrl = presenter.supportFacade.userRepository.getSettings()?.facebookUrl
                if (facebookUrl != null) {
                    (presenter.view as ProfileView).openWebPage(facebookUrl, false)
                }
            }
            11 -> {
                val presenter = view.presenter
                val twitterUrl = presenter.supportFacade.userRepository.getSettings()?.twitterUrl
                if (twitterUrl != null) {
                    (presenter.view as ProfileView).openWebPage(twitterUrl, false)
                }
            }
            12 -> {
                val presenter = view.presenter
                val instagramUrl = presenter.supportFacade.userRepository.getSettings()?.instagramUrl
                if (instagramUrl != null) {
                    (presenter.view as ProfileView).openWebPage(instagramUrl, false)
                }
            }
            13 -> {
                val presenter = view.presenter
                val youtubeUrl = presenter.supportFacade.userRepository.getSettings()?.youtubeUrl
                if (youtubeUrl != null) {
                    (presenter.view as ProfileView).openWebPage(youtubeUrl, false)
                }
            }
            14 -> openLinkResource(2131952335)
            else -> openLinkResource(2131953157)
        }
    }

    /**
     * Reads the string resource with the given id and opens it as a URI through the context.
     */
    private fun openLinkResource(resId: Int) {
        val target = view.presenter.view as ProfileView
        val context = target.context
        context.openUri(Uri.parse(target.context.getString(resId)))
    }

    // Five taps in a row open the language picker; the counter is reset after five seconds without a tap.
    private fun handleLanguageTap() {
        val target = view.presenter.requireView() as ProfileView
        val handler = target.languageTapHandler
        // Cancelling the pending reset makes the five-second window restart from each tap, so the
        // taps only need to be less than five seconds apart.
        handler.removeCallbacksAndMessages(null)
        // For example, taps one to four raise the count to 4 and each one posts a reset. The fifth
        // tap reaches 5, sets the count back to 0 and shows the dialog. It posts no reset, because
        // of the early return.
        if (++target.languageTapCount >= 5) {
            target.languageTapCount = 0
            val currentLanguage = appLocale(target.context).toString().lowercase(Locale.getDefault())
            val options = languageOptions(target.context, true)
            // `indexOfFirst` yields -1 when no option's payload prefixes the current language. A
            // current value of "pt_br" would match a payload of "pt".
            val selectedIndex = options.indexOfFirst { currentLanguage.startsWith(it.payload!!) }
            OptionListDialog(
                target.context,
                target.config.languageDialogOption,
                target.context.getString(2131952989),
                options,
                selectedIndex
            ) { _, selected, _ -> target.onLanguageSelected(currentLanguage, selected) }.show()
            return
        }
        handler.postDelayed({ target.languageTapCount = 0 }, 5000L)
    }

    private fun sendSupportEmail() {
        val presenter = view.presenter
        val profileView = presenter.view
        val settings = presenter.supportFacade.userRepository.getSettings()
        val supportEmail = settings?.supportEmail
        val userId = presenter.user?.userId
        var loginText = presenter.user?.logins?.let { formatLogins(it) }
        val target = profileView as ProfileView
        // With no support address, or only a blank one, the tap does nothing.
        if (supportEmail != null && !supportEmail.isBlank()) {
            val intent = Intent(Intent.ACTION_SENDTO)
            val subject = target.context.getString(2131953122)
            // Without a user id, the subject ends with a trailing space after the base text.
            val userIdPart = if (userId == null) "" else target.context.getString(2131953123, userId)
            val fullSubject = "$subject $userIdPart"
            val context = target.context
            // When the config excludes logins, the login line is dropped from the body even if the
            // user has logins.
            if (!target.config.includeLoginInSupportEmail) {
                loginText = null
            }
            val osVersion = "Android " + Build.VERSION.RELEASE
            val device = Build.MANUFACTURER + " " + Build.MODEL
            val builder = StringBuilder()
            builder.append(context.getString(2131953116))
            builder.append("\n\n")
            if (userId != null) {
                builder.append(context.getString(2131953120, userId.toInt()))
                builder.append("\n")
            }
            if (loginText != null) {
                builder.append(context.getString(2131953119, loginText))
                builder.append("\n")
            }
            val body = builder.append(context.getString(2131953118, osVersion)).append("\n")
                .append(context.getString(2131953115, device)).append("\n")
                .append(context.getString(2131953114, "2.3.4(1118)")).append("\n\n")
                .append(context.getString(2131953117)).toString()
            // Each part is percent-encoded, so spaces, newlines and special characters in the
            // address, subject or body cannot break the mailto URI. ACTION_SENDTO with a mailto
            // URI limits the handlers to apps that send email.
            intent.data = Uri.parse(
                "mailto:" + Uri.encode(supportEmail) + "?subject=" + Uri.encode(fullSubject) + "&body=" + Uri.encode(body)
            )
            // Wrapping the intent in a chooser lets the user pick the mail app each time, with a
            // resource string as its title.
            target.context.startActivity(Intent.createChooser(intent, target.context.getString(2131953121)))
        }
    }
}
