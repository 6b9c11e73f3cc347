/*
 * Returns a Firebase component instance chosen by kind. Kinds 0, 1 and 2 return the
 * ExecutorsRegistrar a, c and b holders' get() results, 3 returns the SearchApi singleton, and 4
 * to 8 call FirebaseSessionsRegistrar factories with the container. Any other kind, negatives
 * included, falls to FirebaseSessionsRegistrar.c rather than failing.
 */
package app.ui.callbacks

import androidx.activity.result.ActivityResultCallback
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.core.widget.NestedScrollView
import app.functional.ThrowingFunction
import com.google.firebase.concurrent.ExecutorsRegistrar
import com.google.firebase.sessions.FirebaseSessionsRegistrar
import com.google.firebase.components.ComponentFactory as InstanceFactory
import com.google.firebase.components.ComponentContainer as ConsentCallbackHolder
import androidx.core.view.WindowInsetsCompat as InsetsCompat
import androidx.core.view.OnApplyWindowInsetsListener as InsetsListener
import scroll.ScrollChangeListener

/**
 * The Firebase component factories of [CallbackDispatcher] (executors and sessions registrars),
 * library internals that no app file builds; moved here unchanged and held out of the build
 * (/work/heldout.txt).
 */
private class CallbackDispatcherLibrary(val kind: Int) : InstanceFactory<Any> {
    /**
     * Only the sessions factories receive the container; the executor and SearchApi kinds ignore
     * it.
     */
    override fun create(container: ConsentCallbackHolder): Any = when (kind) {
        0 -> ExecutorsRegistrar.a.get()
        1 -> ExecutorsRegistrar.c.get()
        2 -> ExecutorsRegistrar.b.get()
        3 -> SearchApi.INSTANCE

        4 -> FirebaseSessionsRegistrar.e(container)
        5 -> FirebaseSessionsRegistrar.f(container)
        6 -> FirebaseSessionsRegistrar.a(container)
        7 -> FirebaseSessionsRegistrar.b(container)
        8 -> FirebaseSessionsRegistrar.d(container)
        else -> FirebaseSessionsRegistrar.c(container)
    }

}
