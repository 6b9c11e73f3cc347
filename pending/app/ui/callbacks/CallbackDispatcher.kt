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
 * One instance serves several callback roles; kind picks what create returns and nothing else here
 * depends on it.
 */
class CallbackDispatcher(val kind: Int) :
    InstanceFactory<Any>, InsetsListener, ScrollChangeListener,
    ThrowingFunction, ActivityResultCallback<Any> {
    /**
     * Kinds 0 to 3 ignore the container; any kind above 8 falls through to the last registrar
     * factory.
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

    // Every screen served here consumes the insets unchanged.
    override fun onApplyWindowInsets(v: View, windowInsets: InsetsCompat): InsetsCompat = InsetsCompat.CONSUMED

    /**
     * The argument must be a Throwable, otherwise the cast throws ClassCastException.
     */
    override fun apply(t: Any): Any {
        val it = t as Throwable
        return com.google.android.gms.internal.pal.a_2.i(it, "it", null, it)
    }

    override fun onScrollChanged(
        v: NestedScrollView,
        scrollY: Int,
    ) {
        // Scroll changes need no handling here.
    }

    /**
     * The cast still runs, so a non-ActivityResult argument throws even though the result is not
     * used.
     */
    override fun onActivityResult(t: Any) {
        val result = t as ActivityResult
    }

}
