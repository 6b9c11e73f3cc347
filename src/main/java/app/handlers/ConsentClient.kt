package app.handlers

/** The vendor list's client: the dispatcher its loads run on, and the load of the list in another language. */
interface ConsentClient {
    val dispatcher: Any?

    fun loadLanguage(language: String): Any?
}
