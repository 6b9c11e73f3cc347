package ads

/** The code entry dialog as CodeSubmitCoroutine reads it; no screen in this tree implements it. */
interface CodeSubmitPresenter {
    val presenter: Presenter
    val code: String

    fun dismiss()

    interface Presenter {
        fun submitCode(code: String)
    }
}
