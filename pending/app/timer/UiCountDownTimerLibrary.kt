package app.timer

import com.clevertap.android.sdk.pushnotification.fcm.CTFirebaseMessagingReceiver

// UiCountDownTimer's kind 0: CleverTap's FCM receiver ending its own lifetime, a library internal
// that no app file builds (every UiCountDownTimer the app starts has another kind). Held out.
private fun finishLibraryKind(target: Any) = when (0) {
            // Type 0 does nothing on ticks and acts only once the countdown expires.
            0 -> (target as CTFirebaseMessagingReceiver).a("receiver life time is expired")
    else -> Unit
}
