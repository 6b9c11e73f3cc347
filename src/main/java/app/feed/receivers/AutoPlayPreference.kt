package app.feed.receivers

import app.secureprefs.EncryptedPreferences

/** Whether the home carousel may start its station by itself; on until the user turns it off. */
fun EncryptedPreferences.isAutoPlayEnabled(): Boolean = getEncrypted<Boolean>("auto_play_enabled") ?: true
