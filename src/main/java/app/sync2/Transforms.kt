package app.sync2

/**
 * The maps of the family profiles' landing load (the refreshed profile's result on error, the
 * profiles, their filter, the settings); none is known yet.
 */
enum class Transforms : io.reactivex.functions.Function<Any, Any> {
    refreshMapper, profilesMapper, profilesFilter, settingsMapper;

    override fun apply(o: Any): Any = throw IllegalArgumentException(name)
}
