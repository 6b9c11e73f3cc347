package app.sync2

import app.helpers.ViewUtils
import com.galraro.data.util.LocalisedString
import io.reactivex.Single
import io.reactivex.functions.Function
import java.util.Locale

/** Mapping steps of the subscribe screen's requests. */
object SubscriptionMapper {
    /**
     * The package terms' links, localised to the device's language: the address of the terms
     * document. No link for any language fails the request.
     */
    @JvmField
    val PACKAGE_STATUS: Function<Any, String> = Function { links ->
        @Suppress("UNCHECKED_CAST")
        ViewUtils.localiseFor(Locale.getDefault().language, links as List<LocalisedString>)
            ?: throw NoSuchElementException("no terms link")
    }
}

/** Single.map under the name the subscribe screen's chains use. */
fun <T : Any, R : Any> Single<T>.mapWith(mapper: Function<in T, out R>): Single<R> = map(mapper)
