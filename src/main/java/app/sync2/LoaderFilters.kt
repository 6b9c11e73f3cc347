package app.sync2

/**
 * The filters of StartupLoader's loads (the cached catalogue and library lists) and the device
 * registration's error handler (onErrorResumeNext); none is known yet.
 */
enum class LoaderFilters : io.reactivex.functions.Function<Any, Any> {
    CATALOGUE_FILTER, LIBRARY_FILTER, DEVICE_ERROR_HANDLER;

    override fun apply(o: Any): Any = throw IllegalArgumentException(name)
}
