package overlay

/** Told when an ad's target was opened. */
interface ImpressionListener {
    fun onLaunched()
}
