package observers

import app.launcher.AppLog
import io.reactivex.functions.Consumer

/** Where the startup work's result goes on the main thread: logged, an error logged as one. */
object StartupCallbacks {
    @JvmField
    val onSuccess = Consumer<Any> { result -> AppLog.debug("Startup work done: $result") }

    @JvmField
    val onError = Consumer<Throwable> { error -> AppLog.error("Startup work failed", error) }
}
