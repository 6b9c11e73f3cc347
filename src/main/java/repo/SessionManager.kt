package repo

/** The session ResultMapper's last consumer branch refreshes the user of: no screen in this tree implements it. */
interface SessionManager {
    val config: SessionConfig
    val userRepository: Any
}

/** Whether that refresh is on: no screen in this tree implements it. */
interface SessionConfig {
    val enabled: Boolean
}
