package extensions

/**
 * A screen's binding made on first use by [binder], a Java Function0 that inflates the layout and
 * returns the binding (raw-typed, hence the cast), on the main thread only.
 */
@Suppress("UNCHECKED_CAST")
fun <T> bindLazy(binder: Function0<*>): Lazy<T> = lazy(LazyThreadSafetyMode.NONE) { binder() as T }
