package app.dispatch2

import android.content.Context
import com.google.android.gms.tasks.TaskCompletionSource

/**
 * Work posted to an ad executor; kind 3 collects the platform signals for an ad request into [result]. The ads
 * SDK that gathers them is not available, so the request goes out with none.
 */
class AdTask(
    @JvmField val kind: Int,
    @JvmField val result: TaskCompletionSource<Any>,
    @JvmField val context: Context,
    @JvmField val limitTracking: Boolean,
) : Runnable {
    override fun run() {
        when (kind) {
            3 -> result.trySetResult(emptyMap<String, String>())
        }
    }
}
