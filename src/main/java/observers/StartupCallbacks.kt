package observers

import app.launcher.Logger2
import io.reactivex.functions.Consumer

/** Where the startup work's result goes on the main thread: logged, an error logged as one. */
object StartupCallbacks {
    @JvmField
    val onSuccess = Consumer<Any> { result -> Logger2.debug("Startup work done: $result") }

    @JvmField
    val onError = Consumer<Throwable> { error -> Logger2.error("Startup work failed", error) }
}
