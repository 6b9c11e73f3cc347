/*
 * Implements several single-method interfaces in one class and picks the behavior for each call
 * from a type code fixed by the constructor. The two constructors shown set type to 15 or 18. With
 * either value, apply takes its else branch, create returns the dynamic-links registrar and
 * subscribe runs the storage check. onEvent calls finish for 15 and initialize for 18, and
 * evaluate does not look at type at all.
 */
package app.actions

import android.os.Environment
import android.os.StatFs
import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.widget.NestedScrollView
import app.functional.ThrowingFunction
import app.lazy.ClockUtils
import app.media.Predicate
import app.player.EventMarker
import app.player.callbacks.PlayerEventHandler
import app.player.PlayerEventListener
import app.registry.ComponentProvider
import app.rx.ResultEmitter
import app.scroll.ScrollChangeListener
import app.serialize.EventSerializer
import app.support.LogEvent
import app.sync2.ItemDispatch
import app.transport.PayloadTransformer
import com.google.firebase.components.ComponentContainer
import com.google.firebase.datatransport.TransportRegistrar
import com.google.firebase.dynamiclinks.internal.FirebaseDynamicLinkRegistrar
import java.nio.charset.Charset

// MiscDispatcher's branches for a library's own internals that no app code builds (held out of the build).
private class MiscDispatcherLibrary : Predicate,
    ItemDispatch,
    ComponentProvider,
    PlayerEventListener,
    PayloadTransformer,
    ThrowingFunction {

    /**
     * Set once by a constructor. Each override branches on it, and any value a method does not
     * list goes to that method's else branch.
     */
    @JvmField
    val type: Int

    constructor(marker: EventMarker) {
        type = 15
    }

    constructor(flag: Boolean) {
        type = 18
    }

    override fun apply(input: Any?): Any? {
        return when (type) {
            14 -> {
                val event = input as LogEvent
                // Type 14 turns the event into a string with the shared encoder and returns that
                // string's UTF-8 bytes.
                EventSerializer.instance.encode(event).toByteArray(Charset.forName("UTF-8"))
            }
            else -> {
                ArrayList<Any>()
            }
        }
    }

    // Accepts the COMM and MLLT frames.
    override fun evaluate(
        version: Int,
        first: Int,
        second: Int,
        third: Int,
        fourth: Int
    ): Boolean {
        // Kotlin's && binds tighter than ||, so this is true when either four-value pattern
        // matches. In each pattern, version 2 drops the check on the fourth value, so with version
        // 2 a match on first, second and third is enough.
        return first == 67 &&
                second == 79 &&
                third == 77 &&
                (fourth == 77 || version == 2) ||
                (first == 77 &&
                        second == 76 &&
                        third == 76 &&
                        (fourth == 84 || version == 2))
    }

    override fun create(container: ComponentContainer): Any? {
        return when (type) {
            21 -> TransportRegistrar.a(container)
            else -> FirebaseDynamicLinkRegistrar.a(container)
        }
    }

    override fun subscribe(emitter: ResultEmitter) {
        when (type) {
            9 -> {
                try {
                    // refresh runs before now is read. A failure from either call becomes an error
                    // only while the emitter is not disposed.
                    ClockUtils.refresh()
                    emitter.onSuccess(ClockUtils.now())
                } catch (e: Exception) {
                    if (!emitter.isDisposed) emitter.onError(e)
                }
            }
            else -> {
                val statFs = StatFs(Environment.getDataDirectory().path)
                // Free bytes are availableBlocksLong times blockSizeLong. For example, 7,000 free
                // blocks of 4,096 bytes give 28,672,000, which is under 31,457,280, so true is
                // emitted.
                val blockSizeLong = statFs.blockSizeLong
                // true when less than 30 MB of internal storage is free
                emitter.onSuccess(statFs.availableBlocksLong * blockSizeLong < 31457280L)
            }
        }
    }

    /**
     * Types 15, 16 and 17 map to finish, start and postStart. Any other type, including 18, calls
     * initialize.
     */
    override fun onEvent(handler: PlayerEventHandler) {
        when (type) {
            15 -> {
                handler.finish()
            }
            16 -> {
                handler.start()
            }
            17 -> {
                handler.postStart()
            }
            else -> {
                handler.initialize()
            }
        }
    }
}
