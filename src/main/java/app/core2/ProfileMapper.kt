package app.core2

import app.library.queries.RealmCache
import app.sync2.HistoryDependencies
import app.sync2.LoginDependencies
import com.galraro.data.fenririx.model.FenriRix

/**
 * Once a switch to a family profile has gone through (doOnSuccess), the profile's own database is
 * opened: kind 21 over the account screen's interactor (LoginDependencies), kind 29 over the
 * profile editor's facade (HistoryDependencies).
 */
class ProfileMapper(
    @JvmField val kind: Int,
    @JvmField val owner: Any,
    @JvmField val profile: FenriRix
) : io.reactivex.functions.Consumer<Any> {

    constructor(kind: Int, owner: Any, profile: FenriRix, flag: Boolean) : this(kind, owner, profile)

    override fun accept(o: Any) {
        val store = when (kind) {
            21 -> (owner as LoginDependencies).analyticsContext
            29 -> (owner as HistoryDependencies).analyticsContext
            else -> throw IllegalArgumentException(kind.toString())
        }
        (store as RealmCache).setUserId(profile.id)
    }
}
