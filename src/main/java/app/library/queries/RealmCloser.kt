/*
 * Closes the cache's Realm when one is held and clears the reference.
 */
package app.library.queries

import android.content.Context

class RealmCloser(private val owner: RealmCache) : (Context) -> Unit {

    override fun invoke(context: Context) {
        owner.realm?.close()
        owner.realm = null
    }

}
