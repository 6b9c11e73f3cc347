package dialog

import androidx.datastore.core.CorruptionException

/** Decides what a data store holds once its file is found corrupt. */
interface DialogListener {
    fun handleCorruption(ex: CorruptionException): Any
}
