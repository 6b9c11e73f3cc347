package com.galraro.data.user

import android.content.BroadcastReceiver
import android.content.Context

// What app.tasks.TaskRunnable kind 9 (the user-state wait timing out) reads. No file in this tree
// builds that kind.

/** Holds the context a user-state receiver is registered on: no screen in this tree implements it. */
interface UserStateWatcher {
    val context: Context
}

/** The receiver waiting for a user-state broadcast: no screen in this tree implements it. */
abstract class UserStateReceiver : BroadcastReceiver()
