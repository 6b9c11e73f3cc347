package app.sync2

/** The progress a failed sign-in step hides (LoginResultMapper 2 and 3); no screen in this tree builds it. */
interface ProgressIndicator {
    fun hide()
}
