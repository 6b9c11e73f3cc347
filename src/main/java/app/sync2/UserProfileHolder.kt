package app.sync2

/** The user repository the user refresh steps (UserRefresher) work on; no screen in this tree implements it. */
interface UserProfileHolder {
    val userRepository: repository.UserDataSource
}
