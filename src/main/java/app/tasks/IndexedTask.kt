package app.tasks

import extensions.findChapterReadHistories
import io.realm.Realm

/**
 * A read of the local store by one id, run on a Realm (ViewUtils.singleOf); [kind] picks what is
 * read. Kind 12: the audiobook [index]'s chapter read histories, detached from the Realm.
 */
class IndexedTask(@JvmField val index: Int, @JvmField val kind: Int) : (Realm) -> Any {
    override fun invoke(realm: Realm): Any = when (kind) {
        12 -> realm.copyFromRealm(realm.findChapterReadHistories(index))
        else -> throw IllegalArgumentException(kind.toString())
    }
}
