/*
 * Combines a window-insets listener and RxJava mapping functions in one class, told apart by mode.
 * A View-holding instance grows the view's height and top padding by the system bar inset. Mode 3
 * moves one track inside a playlist product and saves the new order. Other modes load a user's
 * favourite playlists. firstField and secondField are set by the constructors after the primary
 * one runs, and each mode reads them differently.
 */
package app.playservices

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.util.Log
import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import app.library.queries.RealmCache as RealmProductStore
import app.library.queries.updateTrackOrder
import app.library.queries.PlaylistOwnerMarker as UserIdMapper
import app.sync2.ContentFeed as PlaylistInteractor
import com.galraro.data.playlist.PlaylistMapper as PlaylistMappers
import com.galraro.data.playlist.PlaylistRepository
import com.galraro.data.playlist.PlaylistActions as PlaylistRepositoryMapper
import com.galraro.data.realm.model.ProductType
import com.galraro.data.realm.model.roProduct
import com.galraro.data.user.model.User

/**
 * Several small helpers share this class; [mode] tells which one an instance is
 * and what [captured], [firstField] and [secondField] hold.
 */
class GmsMetadata private constructor(
    val mode: Int,
    val captured: Any?
) : OnApplyWindowInsetsListener, io.reactivex.functions.Function<Any, Any> {

    /**
     * Holds the view height for insets, the source index for mode 3, and the first argument of
     * getFavouritePlaylists otherwise.
     */
    var firstField: Int = 0
    /**
     * Holds the top padding for insets, the target index for mode 3, and the second argument of
     * getFavouritePlaylists otherwise.
     */
    var secondField: Int = 0

    /* ---------------------------------------------------------------------
     *  Constructor overloads
     * --------------------------------------------------------------------- */
    constructor(interactor: PlaylistInteractor, first: Int, second: Int) : this(4, interactor) {
        firstField = first
        secondField = second
    }

    /**
     * The caller picks the mode here. Mode 3 needs target to be a PlaylistRepository.
     */
    constructor(target: Any?, first: Int, second: Int, mode: Int) : this(mode, target) {
        firstField = first
        secondField = second
    }

    constructor(view: View, height: Int, topPadding: Int) : this(2, view) {
        firstField = height
        secondField = topPadding
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Only the top inset of the system bars is used, and the other sides are ignored.
        val top = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top
        (captured as View).run {
            // a negative height leaves the view's height untouched
            if (firstField >= 0) {
                // For example, a height of 56 with a 24 px status bar gives 80.
                layoutParams.height = firstField + top
                // Assigning the params back makes the view take up the changed height.
                layoutParams = layoutParams
            }
            // The padding is set from the stored base, not the current padding, so repeated inset
            // passes do not stack. For example, 8 + 24 gives 32.
            setPadding(paddingLeft, secondField + top, paddingRight, paddingBottom)
        }
        // The insets are returned unchanged, so they still reach the children.
        return insets
    }

    override fun apply(o: Any): Any {
        when (mode) {
            3 -> {
                // moves a track of the playlist from firstField to secondField
                val product = o as roProduct
                val trackProductIds = product.trackProductIds
                val from = firstField
                // The id is read before removeAt shifts later items. For example, [a,b,c,d] from 1
                // to 3 becomes [a,c,d] and then [a,c,d,b]. The target index counts in the
                // shortened list, and an out-of-range index throws.
                val trackId = trackProductIds[from]
                trackProductIds.removeAt(from)
                trackProductIds.add(secondField, trackId)
                val store = (captured as PlaylistRepository).storage
                // The whole reordered id list is saved under the product id with the PLAYLIST type
                // value.
                return (store as RealmProductStore).updateTrackOrder(
                    product.productId,
                    ProductType.PLAYLIST.value,
                    trackProductIds
                )
            }
            else -> {
                // Every mode other than 3, including mode 4 from the interactor constructor,
                // expects a User here.
                val user = o as User
                val repository = (captured as PlaylistInteractor).playlists
                val userId = user.userId
                val playlists = repository.playlistApi
                    .getFavouritePlaylists(
                        firstField,
                        secondField
                    ).map(PlaylistMappers.PLAYLIST_RESULTS)
                val mapper = PlaylistRepositoryMapper(repository, 2)
                // The mapped playlists are joined with the repository mapper through ad.j, then
                // mapped by UserIdMapper with this user's id.
                return ad.j(playlists, mapper, 0)
                    .map(UserIdMapper(1, userId))
            }
        }
    }
}
