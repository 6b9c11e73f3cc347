/*
 * Fills in a BottomSheetProductPicker for one product, with kind choosing the item type and which
 * callbacks are wired. Each branch casts its argument to the sheet and sets the item type, the
 * product and the cloud download flag; most also set collection status from the activity.
 * Callbacks come from the sibling handlers: ProductOpenHandler or ProductToggleHandler for
 * favourite changes, ProductCollectionAction for ready and cancel, and a ProfilePresenter for
 * selection. The kind numbers passed to those handlers must match the product cast each one
 * performs, or they throw when invoked.
 */
package app.library.adapter

import app.bottomsheet.BottomSheetProductPicker
import app.model.CollectionState
import app.model.ItemType
import com.galraro.data.product.model.Product
import com.galraro.data.productlist.model.ProductListType
import com.galraro.presentation.productlist.view.ProductListActivity
import app.library.adapter.ProductListConfigurator as ProfilePresenter

/** Configures the product picker bottom sheet for the kind of product chosen by [kind]. */
class ProductPickerConfigurer(
    val kind: Int,
    val product: Product,
    val activity: ProductListActivity,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // p1 must be a BottomSheetProductPicker; any other value throws a
                // ClassCastException before anything is set.
                val sheet = p1 as BottomSheetProductPicker
                sheet.itemType = ItemType.ARTIST
                sheet.product = product
                sheet.canDownloadToCloud = activity.canDownloadToCloud()
                // Collection status depends only on the activity, not on the product:
                // IN_COLLECTION when isOwnerOrAdmin holds, NONE otherwise.
                sheet.collectionStatus = if (activity.isOwnerOrAdmin()) CollectionState.IN_COLLECTION else CollectionState.NONE
                // ProductOpenHandler kind 4 casts the product to Artist, so this branch needs an
                // Artist.
                sheet.onFavouriteChanged = ProductOpenHandler(4, product, activity)
            }
            1 -> {
                val sheet = p1 as BottomSheetProductPicker
                sheet.itemType = ItemType.ALBUM
                sheet.product = product
                sheet.canDownloadToCloud = activity.canDownloadToCloud()
                sheet.collectionStatus = if (activity.isOwnerOrAdmin()) CollectionState.IN_COLLECTION else CollectionState.NONE
                // ProductOpenHandler kind 2 reads the id without a subtype cast.
                // ProductCollectionAction kind 1 removes the download when cloud download is
                // allowed.
                sheet.onFavouriteChanged = ProductOpenHandler(2, product, activity)
                sheet.onReady = ProductCollectionAction(1, product, activity)
            }
            2 -> {
                val sheet = p1 as BottomSheetProductPicker
                sheet.itemType = ItemType.PLAYLIST
                sheet.product = product
                sheet.canDownloadToCloud = activity.canDownloadToCloud()
                // Creator info is shown only when the list type is MY_PLAYLISTS.
                sheet.hasCreatorInfo = activity.productType == ProductListType.MY_PLAYLISTS
                sheet.collectionStatus = if (activity.isOwnerOrAdmin()) CollectionState.IN_COLLECTION else CollectionState.NONE
                // Cancel uses ProductCollectionAction kind 4, which casts the product to Playlist
                // and opens it for an owner or an owner-or-admin activity. Selection goes to a
                // ProfilePresenter built on the activity with kind 12. Favourite removal uses
                // ProductOpenHandler kind 5, also a Playlist cast.
                sheet.onCancel = ProductCollectionAction(4, product, activity)
                sheet.onSelect = ProfilePresenter(activity, 12)
                sheet.onFavouriteChanged = ProductOpenHandler(5, product, activity)
                sheet.onReady = ProductCollectionAction(5, product, activity)
            }
            3 -> {
                val sheet = p1 as BottomSheetProductPicker
                sheet.itemType = ItemType.SONG
                sheet.product = product
                sheet.canDownloadToCloud = activity.canDownloadToCloud()
                sheet.collectionStatus = if (activity.isOwnerOrAdmin()) CollectionState.IN_COLLECTION else CollectionState.NONE
                // Songs and videos route favourite changes through ProductToggleHandler. It passes
                // the sheet's product argument and flag to handleToggle instead of removing by the
                // held product's id.
                sheet.onFavouriteChanged = ProductToggleHandler(activity, 0)
                sheet.onReady = ProductCollectionAction(3, product, activity)
            }
            4 -> {
                val sheet = p1 as BottomSheetProductPicker
                sheet.itemType = ItemType.VIDEO
                sheet.product = product
                sheet.canDownloadToCloud = activity.canDownloadToCloud()
                sheet.collectionStatus = if (activity.isOwnerOrAdmin()) CollectionState.IN_COLLECTION else CollectionState.NONE
                // Videos, like profiles, wire no onReady here.
                sheet.onFavouriteChanged = ProductToggleHandler(activity, 1)
            }
            5 -> {
                val sheet = p1 as BottomSheetProductPicker
                sheet.itemType = ItemType.MIX
                sheet.product = product
                sheet.canDownloadToCloud = activity.canDownloadToCloud()
                sheet.collectionStatus = if (activity.isOwnerOrAdmin()) CollectionState.IN_COLLECTION else CollectionState.NONE
                // Mixes use ProductOpenHandler kind 1, which casts the product to Station.
                sheet.onFavouriteChanged = ProductOpenHandler(1, product, activity)
                sheet.onReady = ProductCollectionAction(0, product, activity)
            }
            6 -> {
                val sheet = p1 as BottomSheetProductPicker
                sheet.itemType = ItemType.PROFILE
                sheet.product = product
                sheet.canDownloadToCloud = activity.canDownloadToCloud()
                sheet.collectionStatus = if (activity.isOwnerOrAdmin()) CollectionState.IN_COLLECTION else CollectionState.NONE
                // Profile favourites use ProductOpenHandler kind 0, which casts to Profile.
                sheet.onFavouriteChanged = ProductOpenHandler(0, product, activity)
            }
            7 -> {
                val sheet = p1 as BottomSheetProductPicker
                sheet.itemType = ItemType.PODCAST
                sheet.product = product
                sheet.canDownloadToCloud = activity.canDownloadToCloud()
                sheet.collectionStatus = if (activity.isOwnerOrAdmin()) CollectionState.IN_COLLECTION else CollectionState.NONE
                // ProductOpenHandler kind 3 casts to Podcast, so this branch needs a Podcast.
                sheet.onFavouriteChanged = ProductOpenHandler(3, product, activity)
                sheet.onReady = ProductCollectionAction(2, product, activity)
            }
            8 -> {
                val sheet = p1 as BottomSheetProductPicker
                sheet.itemType = ItemType.EPISODE
                sheet.product = product
                sheet.canDownloadToCloud = activity.canDownloadToCloud()
                // Episodes get no collection status and no callbacks; only the host is hidden on
                // top of the common fields.
                sheet.hostHidden = true
            }
            else -> {
                val sheet = p1 as BottomSheetProductPicker
                sheet.itemType = ItemType.AUDIOBOOK
                sheet.product = product
                // History is enabled only for the AUDIOBOOK_READING_NOW and
                // AUDIOBOOK_BOOKS_FINISHED lists. Every kind above 8 is set up as an audiobook,
                // and ProductOpenHandler kind 6 casts the product to Audiobook.
                sheet.historyEnabled = activity.productType == ProductListType.AUDIOBOOK_READING_NOW || activity.productType == ProductListType.AUDIOBOOK_BOOKS_FINISHED
                sheet.canDownloadToCloud = activity.canDownloadToCloud()
                sheet.collectionStatus = if (activity.isOwnerOrAdmin()) CollectionState.IN_COLLECTION else CollectionState.NONE
                sheet.onFavouriteChanged = ProductOpenHandler(6, product, activity)
                sheet.onReady = ProductCollectionAction(6, product, activity)
            }
        }
        return Unit
    }
}
