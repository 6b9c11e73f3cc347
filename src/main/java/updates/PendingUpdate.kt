package updates

/** A held update that DelayedAction 1 flushes; no screen in this tree implements it. */
interface PendingUpdate {
    fun flush()
}
