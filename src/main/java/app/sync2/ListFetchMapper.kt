/*
 * Maps fetched lists for OfflineSyncHelper. Kind 0 turns add-date pairs into playlists, and any
 * other kind merges the given products with local-mix products.
 */
package app.sync2

import app.library.queries.RealmCache as ContentRepositoryImpl
import app.library.queries.ListMergeFunction
import com.galraro.data.realm.model.ProductType

// kind selects which mapping body this instance runs
class ListFetchMapper(@JvmField val owner: OfflineSyncHelper, @JvmField val kind: Int) : io.reactivex.functions.Function<Any?, Any?> {
    override fun apply(o: Any?): Any? {
        when (kind) {
            0 -> {
                val addDateList = o as List<*>
                val owner = this.owner
                val ids = addDateList.map { ((it as Pair<*, *>).first as Number).toInt() }
                // Ids keep the pairs' order. DispatchingTask kind 4 receives the same pairs to
                // combine with the playlists.
                return owner.productRepository.getPlaylistsByIds(ids).map(DispatchingTask(4, owner, addDateList))
            }
            else -> {
                val roProducts = o as List<*>
                val value = ProductType.LOCAL_MIX.value
                // ListMergeFunction kind 17 merges the incoming products with the local-mix list.
                return owner.productRepository.getProductsByType(value).map(ListMergeFunction(17, roProducts))
            }
        }
    }
}
