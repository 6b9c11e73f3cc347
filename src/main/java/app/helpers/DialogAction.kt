/*
 * Callback whose index picks one UI action for the held context. The actions are configuring an
 * AlertDialog builder, getting an artist display name from one of several model helpers, starting
 * SplashActivity, or showing a BottomSheetProductPicker for a product. Branches that only act
 * return Unit, while the name branches return the helper's result. Each branch casts the argument
 * to the type it needs, so a mismatched index and argument throws ClassCastException.
 */
package app.helpers

import android.content.Context
import app.bottomsheet.BottomSheetProductPicker
import androidx.appcompat.app.AlertDialog
import callbacks.ResultCallback
import app.intent.ActivityClickListener
import app.intent.ProductAction
import app.podcast.ui.ActivityResultCallback
import com.galraro.data.album.model.Release
import com.galraro.data.artist.model.Artist
import com.galraro.data.artist.model.ArtistInfo
import com.galraro.data.product.model.Product
import com.galraro.data.search.model.AlbumSearchResult
import com.galraro.data.search.model.TrackSearchResult
import com.galraro.data.station.model.LikedTrack
import com.galraro.data.track.model.Track
import com.galraro.presentation.initialisation.view.SplashActivity

class DialogAction(@JvmField val context: Context, @JvmField val index: Int) : ResultCallback {


    override fun invoke(obj: Any?): Any? {
        return when (index) {
            0 -> {
                // The builder is only configured here; building and showing the dialog are left to
                // the caller.
                val builder = obj as AlertDialog.Builder
                builder.setTitle(2131952136)
                builder.setMessage(2131952135)
                builder.setPositiveButton(2131951854, ActivityClickListener(context, 4))
                // A null listener leaves the negative button with only the default dismiss
                // behaviour.
                builder.setNegativeButton(2131951970, null)
                Unit
            }

            // Indexes 1 and 5 expect an ArtistInfo, while 2 to 4 expect an Artist.
            1 -> Release.getArtistDisplayName(
                context,
                obj as ArtistInfo
            )

            2 -> AlbumSearchResult.getArtistDisplayName(
                context, obj as Artist
            )

            3 -> TrackSearchResult.getArtistDisplayName(
                context, obj as Artist
            )

            4 -> LikedTrack.artistDisplayName(
                context, obj as Artist
            )

            5 -> Track.getArtistDisplayName(
                context,
                obj as ArtistInfo
            )

            6 -> {
                // The argument is not used in this branch.
                ViewUtils.startActivity(
                    context, SplashActivity::class, false, ActivityResultCallback(
                        2
                    )
                )
                Unit
            }

            7 -> {
                // Indexes 7 to 12 and the fallback differ only in the ProductAction code: 7 gives
                // 16, 8 gives 17, 9 gives 13, 10 gives 15, 11 gives 14, 12 gives 19, and any other
                // index gives 20.
                val product = obj as Product
                BottomSheetProductPicker(
                    context,
                    ProductAction(product, 16)
                ).show()
                Unit
            }

            8 -> {
                val product = obj as Product
                BottomSheetProductPicker(
                    context,
                    ProductAction(product, 17)
                ).show()
                Unit
            }

            9 -> {
                val product = obj as Product
                BottomSheetProductPicker(
                    context,
                    ProductAction(product, 13)
                ).show()
                Unit
            }

            10 -> {
                val product = obj as Product
                BottomSheetProductPicker(
                    context,
                    ProductAction(product, 15)
                ).show()
                Unit
            }

            11 -> {
                val product = obj as Product
                BottomSheetProductPicker(
                    context,
                    ProductAction(product, 14)
                ).show()
                Unit
            }

            12 -> {
                val product = obj as Product
                BottomSheetProductPicker(
                    context,
                    ProductAction(product, 19)
                ).show()
                Unit
            }

            else -> {
                // Every index not matched above lands here, including negative and out-of-range
                // values.
                val product = obj as Product
                BottomSheetProductPicker(
                    context,
                    ProductAction(product, 20)
                ).show()
                Unit
            }
        }
    }
}
