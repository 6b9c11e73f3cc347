package app.sync2

import com.galraro.data.product.model.Product

/**
 * The per-item step of [ContentFeed.mergeByDate] (DateFilterMapper's dated stations): marks each
 * loaded item tier-locked against the signed-in user's content tier, as [TierLockInitializer] of
 * the same kind does (0 playlists, 1 stations).
 */
class ContentMergeFunction(private val owner: ContentFeed, private val kind: Int) : (Product) -> Unit {
    override fun invoke(product: Product) {
        TierLockInitializer(owner, kind).invoke(product)
    }
}
