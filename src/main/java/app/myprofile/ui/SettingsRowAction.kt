/*
 * Carries out the click action of one audio settings row, chosen by mode. Modes 0 and 4 start an
 * activity through the presenter's router context. Modes 1 and 2 only read the router. Mode 3
 * opens a language bottom sheet, whose picks go to OptionSelectHandler mode 0. Every other mode
 * opens an audio quality sheet that SettingsOptionCallback mode 1 answers.
 */
package app.myprofile.ui

import android.view.View
import app.bottomsheet.OptionListDialog as OptionsBottomSheet
import app.helpers.currentLocale
import app.helpers.languageOptions
import app.helpers.startActivity
import app.myprofile.ui.EditProfileOptionHandler as SettingsOptionCallback
import com.galraro.data.setting.model.AudioQuality
import com.galraro.presentation.myprofile.view.MusicLanguagesActivity
import com.galraro.presentation.player.view.PlayerSettingActivity
import kotlinx.coroutines.CoroutineScope
import java.util.Locale

/**
 * Serves as the suspend click lambda, so invoke receives the coroutine scope and the clicked view,
 * and both are ignored.
 */
class SettingsRowAction(val view: AudioSettingsView, val mode: Int) :
    suspend (CoroutineScope, View?) -> Unit {

    /** The click rows build it with an empty continuation slot, as the suspend lambda it stands for. */
    constructor(view: AudioSettingsView, continuation: Any?, mode: Int) : this(view, mode)

    override suspend fun invoke(scope: CoroutineScope, clicked: View?) {
        when (mode) {
            0 -> {
                val router = view.presenter.router
                router.context.startActivity(PlayerSettingActivity::class)
            }
            1 -> {
                // only requires the router to be initialised
                view.presenter.router
            }
            2 -> {
                // only requires the router to be initialised
                view.presenter.router
            }
            3 -> {
                // The sheets take their context and config from the presenter's view, not from the
                // view field. A presenter view that is not an AudioSettingsView throws.
                val settingsView = view.presenter.view as AudioSettingsView
                val currentLanguage = currentLocale(settingsView.context)
                    .toString().lowercase(Locale.getDefault())
                val options = languageOptions(settingsView.context, false)
                // Marks the first option whose payload appears in the locale string as selected.
                // If none matches, the index is -1.
                val selectedIndex = options.indexOfFirst {
                    (currentLanguage).contains(it.payload!!, false)
                }
                val title = settingsView.context.getString(2131952989)
                OptionsBottomSheet(
                    settingsView.context,
                    settingsView.config.darkTheme,
                    title,
                    options,
                    selectedIndex,
                    OptionSelectHandler(0, currentLanguage, settingsView)
                ).show()
            }
            4 -> {
                val router = view.presenter.router
                router.context.startActivity(MusicLanguagesActivity::class)
            }
            else -> {
                val settingsView = view.presenter.view as AudioSettingsView
                // Lists every AudioQuality entry in declaration order, and LOSSLESS is left out
                // unless the config enables it.
                val qualities: MutableList<AudioQuality> = AudioQuality.entries.toMutableList()
                if (!settingsView.config.losslessEnabled) {
                    qualities.remove(AudioQuality.LOSSLESS)
                }
                val title = settingsView.context.getString(2131951752)
                OptionsBottomSheet(
                    settingsView.context,
                    settingsView.config.darkTheme,
                    title,
                    qualities,
                    qualities.indexOf(settingsView.currentAudioQuality),
                    SettingsOptionCallback(settingsView, 1)
                ).show()
            }
        }
    }
}
