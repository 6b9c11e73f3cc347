package app.reflect

/** Told once whether a step succeeded. */
interface ResultCallback<T> {
    fun onResult(success: T)
}
