package app.sync2

import com.galraro.data.fenririx.model.FenriRix
import com.galraro.data.user.model.User

/**
 * The maps of the family profiles' landing load: refreshMapper (onErrorResumeNext) ends a failed
 * refresh with no user, so the stored one stays; profilesMapper keeps, of the signed-in user and
 * the profiles, those of the user's account; profilesFilter leaves out the signed-in user's own
 * profile; settingsMapper hands the profiles on once the settings are kept.
 */
enum class Transforms : io.reactivex.functions.Function<Any, Any> {
    refreshMapper, profilesMapper, profilesFilter, settingsMapper;

    override fun apply(o: Any): Any = when (this) {
        refreshMapper -> io.reactivex.Single.just(Unit)
        profilesMapper -> (o as Pair<*, *>).let { (user, profiles) ->
            val account = (user as User).primaryUserId ?: user.userId
            Pair(user, (profiles as List<*>).filter { (it as FenriRix).primaryId == account })
        }
        profilesFilter -> (o as Pair<*, *>).let { (user, profiles) -> (profiles as List<*>).filter { (it as FenriRix).id != (user as User).userId } }
        settingsMapper -> (o as Pair<*, *>).second!!
    }
}
