package overlay

/** Told how opening an ad's target went: a url's result code, or whether an intent started. */
interface LaunchResultListener {
    fun onUriResult(result: Int)

    fun onIntentResult(launched: Boolean)
}
