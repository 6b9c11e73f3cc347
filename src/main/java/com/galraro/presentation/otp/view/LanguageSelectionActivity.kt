/*
 * Lets the user pick one app language from a fixed set and passes the choice to the injected
 * presenter. onCreate inflates the binding, injects dependencies and registers the activity with
 * the presenter as both view and router. It then fills langContainer with one tappable option per
 * language, taken from the first config format flag that is set, so that flag alone decides which
 * languages appear and in what order. Each option is stored in languageViews under its key.
 * updateSelection walks that map to style the chosen option and report its key to the presenter,
 * and a tap on an option calls presenter.changeLanguage with that key.
 */
package com.galraro.presentation.otp.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import app.ui.host.LifecycleActivity
import app.ui.host.LifecycleDelegate
import extensions.setTextColorFromRes
import com.galraro.R
import com.galraro.application.TunedApplication
import com.galraro.data.translation.TranslationTextResolver
import app.binding.LanguageSelectionBinding
import app.resources.ResourceUtils.dimenPx as dimensionPixelSize
import app.helpers.onClick
import extensions.unsafeLazy
import otp.presenter.LanguageSelectionPresenter
import app.galsalin.AppConfig
import extensions.applyStatusBarPadding
import extensions.currentLocale
import app.helpers.navigationBarHeight
import app.helpers.screenWidth
import app.helpers.invisible
import extensions.setTealStatusBarIcons
import app.helpers.setVisible
import app.helpers.statusBarHeight
import java.util.Locale
import javax.inject.Inject

class LanguageSelectionActivity : LifecycleActivity() {

    val binding by unsafeLazy { LanguageSelectionBinding.inflate(layoutInflater) }

    @Inject
    lateinit var presenter: LanguageSelectionPresenter

    @Inject
    lateinit var translations: TranslationTextResolver

    @Inject
    lateinit var config: AppConfig

    /**
     * Maps a language key such as "en" to its option view, and updateSelection styles only the
     * views held here. A repeated key would keep only the last view in the map while both views
     * stay in the container.
     */
    private val languageViews = mutableMapOf<String, FrameLayout>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        // injection
        (applicationContext as TunedApplication).createFactory().inject(this)
        // The presenter is wired right after injection, before any click listener or
        // updateSelection can reach it.
        presenter.apply {
            view = this@LanguageSelectionActivity
            router = this@LanguageSelectionActivity
        }

        // edge to edge
        binding.contentLayout.applyStatusBarPadding()
        // The layout params are read, changed and assigned back so the Next button takes the new
        // margin. The button is lifted by the navigation bar height.
        val nextParams = binding.btnNext.layoutParams as ViewGroup.MarginLayoutParams
        nextParams.bottomMargin = navigationBarHeight()
        binding.btnNext.layoutParams = nextParams

        if (config.tealStatusBarIcons) {
            window.setTealStatusBarIcons()
        }
        // The header is pushed below the status bar the same way.
        val headerParams = binding.otpHeader.layoutParams as ViewGroup.MarginLayoutParams
        headerParams.topMargin = statusBarHeight()
        binding.otpHeader.layoutParams = headerParams

        // ui
        binding.btnNext.onClick { presenter.onNext() }

        // language options
        languageViews.clear()
        // Only the first true flag in this chain adds options, and if none is set the container
        // stays empty and updateSelection has nothing to style. Only the Thai branch switches the
        // container to horizontal and uses the titled layout with a description.
        if (config.isDEFormat) {
            addSimpleOption(R.string.Common_German, "de")
            addSimpleOption(R.string.Common_English, "en")
        } else if (config.isTHFormat) {
            binding.langContainer.orientation = LinearLayout.HORIZONTAL
            addTitledOption(R.string.Common_Thai, R.string.Common_ThaiDescription, "th")
            addTitledOption(R.string.Common_English, R.string.Common_EnglishDescription, "en")
        } else if (config.isETFormat || config.isSLFormat) {
            addSimpleOption(R.string.Common_English, "en")
            addSimpleOption(R.string.Common_Amharic, "am")
            addSimpleOption(R.string.Common_Tigrinya, "ti")
            addSimpleOption(R.string.Common_Oromo, "om")
        } else if (config.isISPFormat) {
            addSimpleOption(R.string.Common_English, "en")
            addSimpleOption(R.string.Common_Spanish, "es")
            addSimpleOption(R.string.Common_Portuguese, "pt")
        } else if (config.isGLFormat) {
            addSimpleOption(R.string.Common_Greenlandic, "kl")
            addSimpleOption(R.string.Common_English, "en")
            addSimpleOption(R.string.Common_Danish, "da")
        } else if (config.isAWNFormat) {
            addSimpleOption(R.string.Common_English, "en")
        } else if (config.isFLFormat) {
            addSimpleOption(R.string.Common_English, "en")
            addSimpleOption(R.string.Common_Italian, "it")
        } else if (config.isVCFormat) {
            addSimpleOption(R.string.Common_English, "en")
            addSimpleOption(R.string.Common_Italian, "it")
        }

        // Runs after every option exists, so the map is complete. With null, the current locale
        // decides which option is highlighted, and that key becomes presenter.language.
        updateSelection(null)

        // localization
        binding.welcomeTitle.text =
            translations.translate(this, key = "welcome_title")
        binding.welcomeDescription.text =
            translations.translate(this, key = "welcome_description")

        // lifecycle
        components.add(LifecycleDelegate(presenter))
    }

    /**
     * Matching is exact and case-sensitive against the map keys, so the lowercased locale string
     * must equal a key such as "de". A string like "en_us" matches none, which leaves every option
     * unselected and presenter.language unchanged.
     */
    fun updateSelection(newLang: String?) {
        val lang = newLang ?: currentLocale.toString().lowercase(Locale.getDefault())
        languageViews.forEach { (langKey, view) ->
            val flag = view.findViewById<ImageView>(R.id.radioIcon)
            // radioIconDon and description are optional through the safe calls below. radioIcon
            // and title are used without checks, so every option layout must contain them.
            val don = view.findViewById<ImageView>(R.id.radioIconDon)
            val title = view.findViewById<TextView>(R.id.title)
            val description = view.findViewById<TextView>(R.id.description)
            // The selected style shows radioIcon, hides radioIconDon and uses white text on the
            // selected background. The key is handed to the presenter only in this branch.
            if (lang.equals(langKey, ignoreCase = false)) {
                flag.setVisible()
                don?.invisible()
                view.setBackgroundResource(R.drawable.option_selected_background)
                title.setTextColorFromRes(R.color.tunedWhite)
                description?.setTextColorFromRes(R.color.tunedWhite)
                presenter.language = langKey
            } else {
                flag.invisible()
                don?.setVisible()
                view.setBackgroundResource(R.drawable.option_not_selected_background)
                title.setTextColorFromRes(R.color.tunedDarkGrey)
                description?.setTextColorFromRes(R.color.tunedDarkGrey)
            }
        }
    }

    /**
     * Builds one square option with a description; two of these sit side by side.
     */
    private fun addTitledOption(
        @StringRes title: Int,
        @StringRes description: Int,
        key: String
    ) {
        val view = LayoutInflater.from(this)
            .inflate(R.layout.view_language_option_with_desc, null) as FrameLayout
        // addView comes first because a view inflated with a null parent has no layout params
        // until the container assigns its own. The MarginLayoutParams cast relies on that.
        binding.langContainer.addView(view)
        // Example: a 1080 px screen with 48 px header padding on each side gives 984 px. With a 24
        // px gap, each square side is (984 - 24) / 2 = 480 px.
        val outerPadding =
            this.screenWidth() - binding.otpHeader.paddingStart - binding.otpHeader.paddingEnd
        val margin = dimensionPixelSize(R.dimen.spaceFlagsBetween, this)
        val side = (outerPadding - margin) / 2
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        params.width = side
        params.height = side
        // childCount already includes the view just added, so the gap goes only before an option
        // that has another child ahead of it.
        params.marginStart = if (binding.langContainer.childCount > 1) margin else 0
        view.layoutParams = params
        val titleView = view.findViewById<TextView>(R.id.title)
        val descriptionView = view.findViewById<TextView>(R.id.description)
        titleView.setText(title)
        descriptionView.setText(description)
        languageViews[key] = view
        view.onClick { presenter.changeLanguage(key) }
    }

    /**
     * Simple options stack in the container, each with the same top gap, the first one included.
     * Layout params are read after addView for the same reason as in addTitledOption.
     */
    private fun addSimpleOption(@StringRes title: Int, key: String) {
        val view = LayoutInflater.from(this)
            .inflate(R.layout.view_language_option, null) as FrameLayout
        binding.langContainer.addView(view)
        val margin = dimensionPixelSize(R.dimen.spaceFlagsBetween, this)
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        params.topMargin = margin
        view.layoutParams = params
        val titleView = view.findViewById<TextView>(R.id.title)
        titleView.setText(title)
        languageViews[key] = view
        view.onClick { presenter.changeLanguage(key) }
    }
}
