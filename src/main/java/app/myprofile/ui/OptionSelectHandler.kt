/*
 * Handles a pick from an option bottom sheet. The meaning of first and second depends on mode.
 * Modes 0 and 1 save a newly chosen language: first is the current locale string, and second is
 * the audio settings view or the language selection view. Each picked option must be a
 * BottomSheetOption with a non-null payload. Any other mode passes the picked position and a list
 * to a PremiumVideoPlayerActivity.
 */
package app.myprofile.ui

import app.bottomsheet.OptionListDialog as OptionsBottomSheet
import app.bottomsheet.model.BottomSheetOption
import app.helpers.applySchedulers
import app.helpers.subscribeBy
import com.galraro.presentation.videoplayer.view.PremiumVideoPlayerActivity

class OptionSelectHandler(val mode: Int, val first: Any?, val second: Any?) :
    Function3<OptionsBottomSheet, Any?, Int, Unit> {

    override fun invoke(sheet: OptionsBottomSheet, option: Any?, position: Int) {
        when (mode) {
            0 -> {
                val selected = option as BottomSheetOption

                // Picking a language whose code already appears in the current locale string does
                // nothing. A null payload throws here.
                if (!(first as String).contains(selected.payload!!, false)) {
                    val view = second as AudioSettingsView
                    val presenter = view.presenter
                    val payload = selected.payload!!

                    // The settings update is combined with AudioLanguageSavedConsumer through
                    // ad.h_2. It is then subscribed after applySchedulers, so the save runs with
                    // no result handler attached here.
                    val update = presenter.settingsInteractor.settingRepository
                        .updateSettings(language = payload)
                    val action = AudioLanguageSavedConsumer(10, presenter, payload)
                    (ad.h_2(update, action, 1).applySchedulers()).subscribeBy()

                    // The "language_change" AppsFlyer event carries the new code and is sent only
                    // when the language actually changed.
                    val analytics = view.analytics
                    analytics.logAppsFlyerEvent(
                        analytics.context,
                        "language_change",
                        mapOf("language" to selected.payload!!)
                    )
                }

            }

            1 -> {
                val selected = option as BottomSheetOption

                if (!(first as String).contains(selected.payload!!, false)) {
                    // Mode 1 expects second to be a LanguageSelectionView. It saves the same way
                    // as mode 0 but logs no analytics event.
                    val presenter = (second as LanguageSelectionView).presenter
                    val payload = selected.payload!!

                    val update = presenter.languageInteractor.settingRepository
                        .updateSettings(language = payload)
                    val action = LanguageSelectionSavedConsumer(10, presenter, payload, false)
                    (ad.h_2(update, action, 1).applySchedulers()).subscribeBy()
                }
            }

            else -> {
                // The option must be a String, first a PremiumVideoPlayerActivity and second a
                // List, or a cast throws.
                option as String
                (first as PremiumVideoPlayerActivity).onOptionSelected(position, second as List<*>)
            }
        }
    }
}
