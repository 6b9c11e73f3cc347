/*
 * Builds one of nine objects by kind from eight providers. get() reads each provider once, first
 * to eighth, and passes the values by position to the chosen constructor. Every class listed must
 * therefore take eight parameters in that order. Each call yields a new object.
 */
package crash.session

import app.sync2.AudiobookPlaybackHolder
import app.sync2.EpisodeDownloader
import app.sync2.FeedDependencies
import app.sync2.LivePlaybackHolder
import app.sync2.ProductFacade
import app.sync2.PurchaseDependencies
import app.sync2.RecentSearchRepository
import app.sync2.UserSessionDependencies
import com.galraro.data.user.UserRepository
import javax.inject.Provider

/**
 * The graphs' factory over eight providers, passed in the order of the constructor it calls; kind
 * picks what get() builds: 4 the user repository (on the auth, user and metadata Retrofits), 5 to
 * 12 the screens' dependency holders (6 the product list screen's facade).
 */
class SubscriptionManager(
    @JvmField val module: Any?,
    @JvmField val first: Provider<*>, @JvmField val second: Provider<*>, @JvmField val third: Provider<*>,
    @JvmField val fourth: Provider<*>, @JvmField val fifth: Provider<*>, @JvmField val sixth: Provider<*>,
    @JvmField val seventh: Provider<*>, @JvmField val eighth: Provider<*>,
    @JvmField val kind: Int
) : Provider<Any?> {
    /**
     * T is taken from the constructor parameter being filled, and the cast is unchecked. A
     * provider of the wrong type therefore fails with ClassCastException at that argument in
     * get(), not here.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> Provider<*>.value(): T = get() as T

    /**
     * The order of branches does not matter, since each kind is a distinct constant. Kinds below 4
     * or above 12 throw IllegalArgumentException whose message is the kind; for example, 13 gives
     * "13".
     */
    override fun get(): Any? = when (kind) {
        5 -> AudiobookPlaybackHolder(first.value(), second.value(), third.value(), fourth.value(), fifth.value(), sixth.value(), seventh.value(), eighth.value())
        6 -> ProductFacade(first.value(), second.value(), third.value(), fourth.value(), fifth.value(), sixth.value(), seventh.value(), eighth.value())
        7 -> UserSessionDependencies(first.value(), second.value(), third.value(), fourth.value(), fifth.value(), sixth.value(), seventh.value(), eighth.value())
        8 -> EpisodeDownloader(first.value(), second.value(), third.value(), fourth.value(), fifth.value(), sixth.value(), seventh.value(), eighth.value())
        9 -> FeedDependencies(first.value(), second.value(), third.value(), fourth.value(), fifth.value(), sixth.value(), seventh.value(), eighth.value())
        10 -> RecentSearchRepository(first.value(), second.value(), third.value(), fourth.value(), fifth.value(), sixth.value(), seventh.value(), eighth.value())
        11 -> PurchaseDependencies(first.value(), second.value(), third.value(), fourth.value(), fifth.value(), sixth.value(), seventh.value(), eighth.value())
        12 -> LivePlaybackHolder(first.value(), second.value(), third.value(), fourth.value(), fifth.value(), sixth.value(), seventh.value(), eighth.value())
        // Kind 4 is listed after the others but is matched like them: it builds the user
        // repository from the same eight values.
        4 -> UserRepository(first.value(), second.value(), third.value(), fourth.value(), fifth.value(), sixth.value(), seventh.value(), eighth.value())
        else -> throw IllegalArgumentException(kind.toString())
    }
}
