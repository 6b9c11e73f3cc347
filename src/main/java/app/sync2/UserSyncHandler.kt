/*
 * As a consumer, migrates Realm data for the given user and then prepares a cache directory; as a
 * function, caches the given list of tracks.
 */
package app.sync2

import app.functional.ThrowingFunction
import app.functional.ValueConsumer
import com.galraro.data.user.model.User

class UserSyncHandler(val owner: FamilyFacade) : ThrowingFunction, ValueConsumer {
    override fun accept(it: Any?) {
        val user = it as User
        owner.let { facade ->
            facade.cache.migrateRealm(user.userId)
            facade.mediaCache.cacheDirFor(false,  true)
        }
    }

    override fun apply(it: Any?): Any? {
        // The input must be a List; its elements go to cacheTracks unchecked.
        return owner.cache.cacheTracks((it as List<*>))
    }
}
