package com.galraro.data.user

import app.analytics.AnalyticsTracker
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.google.android.gms.auth.api.identity.Identity
import com.google.firebase.auth.FirebaseAuth
import com.revenuecat.purchases.Purchases
import com.galraro.data.authentication.AuthRepository
import com.galraro.data.fenririx.FenriRixService
import com.galraro.data.search.SearchDataSource
import com.galraro.service.music.MusicPlayerServiceImpl
import app.galsalin.AppConfig
import connection.ConnectionManager
import app.consent8.ConsentManager
import consent.PendingQueues
import app.library.queries.RealmCache
import playback.PlaybackController as PlaybackSource
import player.settings.PlayerSettings
import g8.DeviceRepository
import repository.FamilyProfileRepository
import app.library.queries.RealmCache as LibraryRepository
import repository.SearchRepository
import repository.UserDataSource as UserStore
import app.helpers.subscribeBy
import app.helpers.withBoundService
import java.util.concurrent.Callable

// The consent SDK's own reset (Usercentrics.reset), as R8 had inlined it into SessionManager2.resetAuthServices;
// SessionManager2 calls the SDK's public reset instead. Moved here unchanged; held out of the build
// (see /work/heldout.txt).
private fun usercentricsResetInlined() {
            // Close the open connection and reset the consent state
            val manager = ConnectionManager.instance
            // The close is wrapped in runCatching so a failing connection still ends up cleared
            // and the singleton reset.
            if (manager != null) {
                runCatching { manager.connection?.close(true) }
                manager.connection = null
            }
            // Pending consent queues and registry entries are emptied too, so nothing queued for
            // the old user is sent after the next sign-in.
            ConnectionManager.instance = null
            (PendingQueues.primary.items as ArrayList<*>).clear()
            (PendingQueues.secondary.items as ArrayList<*>).clear()
            val registry = ConsentManager.registry
            (registry.a as ArrayList<*>).clear()
            registry.b = null
            ConsentManager.session = null
            ConsentManager.initialized = false
            ConsentManager.listener = null
}
