/*
 * A bottom sheet that shares one product. Construction injects the presenter and image manager,
 * makes the sheet the presenter's view and router, and wires three rows to
 * ProductShareSuspendLambda with indexes 0, 1 and 2. saveStickerImage draws the product image and
 * a product-type icon into a PNG in the cache and returns a content uri. The two intent builders
 * put that uri into an Instagram or Facebook story intent and grant the receiving app read access
 * to it.
 */
package app.bottomsheet

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import app.binding.StoryShareBinding
import app.helpers.onClick
import app.image.ThumborImageManager
import app.share.PruneCallback
import com.facebook.FacebookSdk
import com.galraro.R
import com.galraro.application.TunedApplication
import com.galraro.data.album.model.Album
import com.galraro.data.album.model.Release
import com.galraro.data.artist.model.Artist
import com.galraro.data.playlist.model.Playlist
import com.galraro.data.product.model.Product
import com.galraro.data.profile.model.Profile
import com.galraro.data.station.model.Station
import com.galraro.data.track.model.Track
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.io.File
import java.io.FileOutputStream
import javax.inject.Inject

/**
 * Share sheet for a product: copy its link, or post it as a sticker to an Instagram or Facebook
 * story. source is what opened the sheet, when known.
 */
class StoryShareDialog(context: Context, val product: Product, val source: String?) : BottomSheetDialog(context) {
    @Inject
    lateinit var presenter: PruneCallback

    @Inject
    lateinit var imageManager: ThumborImageManager

    val binding: StoryShareBinding = StoryShareBinding.inflate(layoutInflater)

    /**
     * Injection has to run first, because the lateinit presenter is read just below and would
     * throw while still unset.
     */
    init {
        (context.applicationContext as TunedApplication).createFactory().inject(this)
        presenter.view = this
        presenter.router = this
        setContentView(binding.root)
        // The clicked view is forced non-null before it is handed on.
        binding.firstLayout.onClick { ProductShareSuspendLambda(0, this@StoryShareDialog).invoke(this, it!!) }
        binding.secondLayout.onClick { ProductShareSuspendLambda(1, this@StoryShareDialog).invoke(this, it!!) }
        binding.thirdLayout.onClick { ProductShareSuspendLambda(2, this@StoryShareDialog).invoke(this, it!!) }
    }

    fun getProductImage(product: Product): String? = product.getProductImage(context)

    /**
     * Draws the sticker, the product image (when there is one) with the product type's icon in its
     * corner, into the share cache and returns its content uri.
     */
    fun saveStickerImage(image: Bitmap?, iconRes: Int): Uri {
        val icon = ContextCompat.getDrawable(context, iconRes)!!
        // The sticker takes the image's size, or the icon's intrinsic size when there is no image.
        val size = image?.width ?: icon.intrinsicWidth
        val sticker = Bitmap.createBitmap(size, image?.height ?: icon.intrinsicHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(sticker)
        image?.let { canvas.drawBitmap(it, 0f, 0f, null) }
        // With an image, the icon is a square a quarter of the width in the bottom-right corner:
        // an 800x600 image gives a 200-pixel icon at bounds 600,400 to 800,600. Without an image,
        // iconSize is the full sticker width.
        val iconSize = if (image == null) size else size / 4
        icon.setBounds(sticker.width - iconSize, sticker.height - iconSize, sticker.width, sticker.height)
        icon.draw(canvas)
        // mkdirs makes sure the share directory exists before writing, and the fixed file name
        // means each new sticker replaces the last one.
        val file = File(File(context.cacheDir, "share").apply { mkdirs() }, "story_sticker.png")
        FileOutputStream(file).use { sticker.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The authority must match a FileProvider declared by the app whose paths cover this cache
        // directory, or getUriForFile throws.
        return FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
    }

    fun createInstagramShareIntent(sticker: Uri?): Intent =
        Intent("com.instagram.share.ADD_TO_STORY").apply {
            setPackage("com.instagram.android")
            putExtra("source_application", FacebookSdk.getApplicationId())
            sticker?.let { putExtra("interactive_asset_uri", it) }
            // Without this flag the story app could not read the sticker's content uri.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }

    fun createFacebookShareIntent(sticker: Uri?): Intent =
        Intent("com.facebook.stories.ADD_TO_STORY").apply {
            setPackage("com.facebook.katana")
            putExtra("com.facebook.platform.extra.APPLICATION_ID", FacebookSdk.getApplicationId())
            sticker?.let { putExtra("interactive_asset_uri", it) }
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }

    companion object {
        /** The icon drawn on a product's sticker. */
        fun getIconResId(product: Product): Int = when (product) {
            is Album, is Release -> R.drawable.ic_album
            is Artist, is Profile -> R.drawable.ic_artist
            is Station -> R.drawable.ic_station_type_featured
            is Playlist -> R.drawable.ic_playlist_type_audio
            is Track -> if (product.isVideo) R.drawable.ic_videocam else R.drawable.ic_song
            else -> R.drawable.ic_music_note_small_24dp
        }
    }
}
