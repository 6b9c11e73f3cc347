package app.myprofile.ui

import app.profile.SettingsPresenter
import app.sync2.SettingsFacade
import com.galraro.data.user.UserRepository
import com.galraro.data.user.model.User
import io.reactivex.Single

/** The settings screen's dependencies, under the name the language row reads them by. */
val SettingsPresenter.settingsInteractor: SettingsFacade
    get() = settingsFacade

/** Where the user's settings are saved: the user repository. */
val SettingsFacade.settingRepository: UserRepository
    get() = userRepository

/** Saves the user's app [language] on the backend; the updated user comes back. */
fun UserRepository.updateSettings(language: String): Single<User> = updateLanguage(language)

/** The settings screen's dependencies, under the name a language picker reads them by. */
val SettingsPresenter.languageInteractor: SettingsFacade
    get() = settingsFacade
