package settings

/** Which group of settings UserRepository.fetchSettingsByType asks for; type is the API's name for it. */
data class SettingType(val type: String)
