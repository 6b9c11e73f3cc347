package app.artist

import com.galraro.R
import android.graphics.Bitmap
import android.util.TypedValue
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.galraro.data.album.model.Album
import com.galraro.data.product.model.Product
import com.galraro.data.user.UserRepository
import com.galraro.presentation.artist.view.HPArtistActivity
import app.bottomsheet.BottomSheetProductPicker
import app.intent.ActivityClickListener
import app.intent.AlbumAction
import ads.DialogHolder
import app.helpers.ViewUtils
import app.library.adapter.ProductListAdapter
import app.binding.ButtonRowBinding2
import androidx.appcompat.app.AlertDialog.Builder
import androidx.palette.graphics.Palette
/**
 * A one-argument callback where caseIndex fixes both the expected type of p1 and the action. The
 * actions are: take a palette color from a bitmap, show the artist art, configure the
 * unavailable-artist dialog, wire a product adapter, push a view down 50dp, reload products for a
 * clicked album, or open an album action sheet. p1 is cast without checks, so a mismatched
 * argument throws ClassCastException. Case 3 routes the adapter's item clicks, menu clicks and
 * retries back into new instances of this class (cases 6 and 7) and into ArtistScreenCallbacks
 * case 3.
 */
class ArtistScreenHandlers(
    val activity: HPArtistActivity,
    val caseIndex: Int
) : Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any {
        val isFirst = Unit
        val self =  activity
        when(caseIndex) {
            0 -> {
                 val bitmapResource = p1 as Bitmap
                val palette = Palette.Builder(bitmapResource).generate()
                // The current paletteColor is passed as the default, so it stays unchanged when
                // the bitmap yields no dark-muted swatch.
                self.paletteColor = palette.getColorForTarget(androidx.palette.graphics.Target.DARK_MUTED, self.paletteColor) }
            1 -> {  val bitmapResource = p1 as Bitmap
                ViewUtils.show(self.binding.artistArt)
                self.binding.artistArt.setImageBitmap(bitmapResource)
                self.artistArtLoaded = true }
            2 -> { val builder =  p1 as Builder
                builder.setMessage(R.string.artist_unavailable_message)
                val handler = ActivityClickListener(self, 12)
                builder.setPositiveButton(R.string.ok, handler)
                // The dialog cannot be cancelled, so it closes only through the OK button, which
                // is handled by ActivityClickListener case 12.
                builder.setCancelable(false)
            }
            3 -> {  val adapter =  p1 as ProductListAdapter
                val userRepository = self.presenter.facade.userRepository
                val user = userRepository.currentUser
                // When there is no current user, sub-profile mode is off.
                adapter.isSubProfileUser = user?.isSubProfile ?: false
                adapter.showActions = !adapter.config.hideActions
                adapter.onItemClick = ArtistScreenHandlers(self, 6)
                adapter.onMenuClick = ArtistScreenHandlers(self, 7)
                adapter.onRetry = ArtistScreenCallbacks(self, 3) }
            4 -> {  val binding =  p1 as ViewBinding
                val contentView = binding.root
                val contentContainerParams = contentView.layoutParams as ViewGroup.MarginLayoutParams
                val resources = self.resources
                // 50dp is converted to pixels for the current density and truncated. For example,
                // a density of 2.75 gives 137.5, which becomes 137 px.
                contentContainerParams.topMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50f, resources.getDisplayMetrics()).toInt()
                contentView.layoutParams = contentContainerParams }
            5 -> {  val binding =  p1 as ButtonRowBinding2
                val contentView = binding.rootView
                // The root's layout params must be MarginLayoutParams or this cast fails.
                // Assigning the params back is what makes the new margin take effect.
                val contentContainerParams = contentView.layoutParams as ViewGroup.MarginLayoutParams
                val resources = self.resources
                contentContainerParams.topMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50f, resources.getDisplayMetrics()).toInt()
                contentView.layoutParams = contentContainerParams }
            6 -> { val presenter =  self.presenter
                val it = p1 as Product
                // The item arrives typed as Product but must actually be an Album for this cast to
                // succeed.
                val album = it as Album
                val view = presenter.view
                DialogHolder.show(view, false)
                presenter.following = true
                presenter.album = album
                // The previous product subscription is disposed before the new load starts, so
                // results from the old album stop arriving.
                presenter.productsSubscription?.dispose()
                val artist = presenter.artist
                artist?.run {
                    presenter.productsSource = presenter.loadProducts(artist)
                    presenter.productsSubscription = presenter.subscribeProducts()
                } }
            else -> {  val presenter =  self.presenter
                val album = p1 as Album
                val view = presenter.view
                BottomSheetProductPicker(view, AlbumAction(album, 6)).show()
            }
        }
        return isFirst
    }
}
