/*
 * One-shot broadcast receiver: on the first broadcast it unregisters itself, cancels everything
 * pending on its handler and completes the waiting Single with a placeholder value.
 */
package com.galraro.data.user

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Handler

class SignOutReceiver(val session: SessionManager2, val handler: Handler, val callback: io.reactivex.SingleEmitter<Any>) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        session.context.unregisterReceiver(this)
        handler.removeCallbacksAndMessages(null)
        callback.onSuccess(Any())
    }
}
