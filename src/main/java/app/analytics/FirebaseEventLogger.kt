package app.analytics

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/** Logs one event straight to Firebase; callers hand the params first, then the event name. */
class FirebaseEventLogger(private val firebaseAnalytics: FirebaseAnalytics) {
    fun log(params: Bundle, event: String) = firebaseAnalytics.logEvent(event, params)
}
