package app.local

import app.secureprefs.EncryptedPreferences
import java.util.concurrent.Callable

/**
 * Reads one stored playback switch from the settings store: kind 0 the auto-sync switch, any other
 * kind the start-up auto-play switch (the keys the settings toggles write). An unset switch reads
 * as "".
 */
class CacheTask(val store: EncryptedPreferences, val kind: Int) : Callable<String> {
    override fun call(): String =
        store.readString(if (kind == 0) "allow_auto_sync" else "allow_start_up_auto_play") ?: ""
}
