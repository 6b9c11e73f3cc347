package app.myprofile.ui

import app.profile.SettingsPresenter

/**
 * A screen with its own app-language picker (OptionSelectHandler mode 1), saving through the
 * settings presenter. No screen in this tree implements it.
 */
interface LanguageSelectionView {
    val presenter: SettingsPresenter
}
