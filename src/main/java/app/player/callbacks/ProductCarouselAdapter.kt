/*
 * Shows a carousel of product artwork in a RecyclerView. Tracks get sized artwork, a placeholder
 * until their image loads, and a repeat-mode badge. Albums and releases get their release artwork
 * and a highlight overlay that depends on selectedId. With infinite scrolling on, the adapter
 * reports a large virtual item count and maps every position back into the list with modulo.
 * toAdapterPosition gives the matching position near the middle of that range. addProducts
 * replaces the whole list and redraws it.
 */
package app.player.callbacks

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.forEach
import androidx.recyclerview.widget.RecyclerView
import app.galsalin.AppConfig
import app.dranera.MediaContentType
import app.helpers.localise as imageUrlFor
import app.helpers.inflate
import app.helpers.hide as nullify
import app.helpers.show as reveal
import app.helpers.showIf
import app.image.ThumborImageManager
import app.ui.callbacks2.UiUpdateAction
import com.galraro.R
import com.galraro.data.album.model.Album
import com.galraro.data.album.model.Release
import com.galraro.data.product.model.Product
import com.galraro.data.product.model.TrackProduct

class ProductCarouselAdapter(
  val clickHandler: callbacks.ResultCallback?,
  val config: AppConfig,
  val imageManager: ThumborImageManager
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  /**
   * Every adapter position, real or virtual, reads this list at position modulo its size.
   */
  val products = ArrayList<Product>()

  var selectedId: Int = -1

  /**
   * Picks the badge on track items. Null takes the same branch as indexes 1 to 3.
   */
  var repeatMode: MediaContentType? = null

  /**
   * Width and height in pixels given to each artwork view, and the size passed to the image URL
   * builder.
   */
  var imageSize: Int = 0
  var infiniteScroll: Boolean = false
  var forceHighlight: Boolean = false

  var showExplicit: Boolean = true

  init {
    // Item ids come from getItemId, which returns the product id at the wrapped position.
    setHasStableIds(true)
  }

  override fun getItemCount(): Int = when (infiniteScroll) {
    // The count is the largest multiple of the list size that does not exceed Integer.MAX_VALUE.
    // With 3 products, 715827882 * 3 = 2147483646. An empty list gives 0.
    true -> (if (products.isNotEmpty()) Integer.MAX_VALUE / products.size else 0) * products.size
    false -> products.size
  }

  override fun getItemId(position: Int): Long {
    // For example, position 7 with 3 products reads index 1.
    val realPosition = position % products.size
    return products[realPosition].id.toLong()
  }

  /**
   * Every item uses the same artwork layout, so viewType is not read.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = ArtworkViewHolder(
    this,
    parent.inflate(R.layout.list_artwork_item),
    clickHandler
  )

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    (holder as ArtworkViewHolder).run ArtworkViewHolder@{
      val realPosition = position % products.size
      val product = products[realPosition]

      ArtworkItemViews(binding).run {
        when (product) {
          is TrackProduct -> run {
            firstView.run {
              layoutParams.height = imageSize
              layoutParams.width = imageSize
              // Each child view of an explicit track is drawn at half opacity when explicit
              // content is not to be shown.
              forEach { it.alpha = if (product.isExplicit && !showExplicit) 0.5F else 1F }
            }

            // Unless the config asks for product images only, a track played from a source
            // playlist shows that source's image, resolved through imageUrlFor. Otherwise the
            // track uses its own product image.
            val imageUrl = when (config.useProductImageOnly) {
              false -> when (product.playerSource?.sourcePlaylist) {

                null -> product.image

                else -> {
                  val collectionImage = product.playerSource!!.sourceImage
                  itemView.context.imageUrlFor(collectionImage)
                }
              }
              else -> product.image
            }

            fourthView.run {
              // label holds the URL last bound to this holder. The placeholder image and
              // background are reset only for a new holder or a different URL, so rebinding the
              // same URL keeps what is already shown.
              when (this@ArtworkViewHolder.label) {
                null -> {
                  setImageResource(R.drawable.default_queue_header)
                  setBackgroundResource(R.drawable.shape_default_header_background)
                }
                else -> if (label != imageUrl) {
                  setImageResource(R.drawable.default_queue_header)
                  setBackgroundResource(R.drawable.shape_default_header_background)
                }
              }
            }

            this@ArtworkViewHolder.label = imageUrl

            // A null URL loads nothing and leaves the placeholder state set above.
            imageUrl?.let {
              imageManager.run {
                bindView(firstView)
                setUrl(it)
                buildThumborUrl(imageSize)
                loadWithDefaults(fourthView)
              }
            }

            // repeatMode is turned into an index by CollectionTypeMap. Only indexes 4 and 5 show
            // an icon on root, each with its own drawable. Every other value hides it, including
            // -1 for null.
            val mediaContentIndex = repeatMode.let {
              when (it) {
                null -> -1
                else -> CollectionTypeMap.mediaContentTypeIndex(it)
              }
            }

            root.run {
              when (mediaContentIndex) {
                1, 2, 3 -> nullify(null)

                4 -> {
                  setImageDrawable(ContextCompat.getDrawable(firstView.context, R.drawable.ic_repeat_one_continuously))
                  reveal(null)
                }

                5 -> {
                  setImageDrawable(ContextCompat.getDrawable(firstView.context, R.drawable.ic_repeat_song))
                  reveal(null)
                }
                else -> nullify(null)
              }
            }

            // The highlight overlay is always hidden for track items.
            thirdView.nullify(null)
          }
          is Album -> bindReleaseItem(this@ArtworkViewHolder, product.primaryRelease)

          is Release -> bindReleaseItem(this@ArtworkViewHolder, product)

          else -> throw IllegalArgumentException("This product type is not supported")
        }
      }
    }
  }

  /**
   * Binds albums, through their primary release, and releases in the same way as tracks. The
   * differences are the custom header placeholder, no explicit dimming and no repeat badge.
   */
  fun bindReleaseItem(holder: ArtworkViewHolder, releaseProduct: Release) {
    ArtworkItemViews(holder.binding).run {
      firstView.run {
        layoutParams.height = imageSize
        layoutParams.width = imageSize
      }

      fourthView.run {
        when (holder.label) {
          null -> {
            setImageResource(R.drawable.default_custom_header)
            setBackgroundResource(R.drawable.shape_default_header_background)
          }
          else -> if (holder.label != releaseProduct.image) {
            setImageResource(R.drawable.default_custom_header)
            setBackgroundResource(R.drawable.shape_default_header_background)
          }
        }
      }

      holder.label = releaseProduct.image

      imageManager.run {
        bindView(firstView)
        setUrl(releaseProduct.image)
        buildThumborUrl(imageSize)
        loadWithDefaults(fourthView)
      }

      // The condition is false only for the item whose id or album id equals selectedId, and only
      // while forceHighlight is off.
      thirdView.showIf(
        selectedId != releaseProduct.id && selectedId != releaseProduct.albumId || forceHighlight,
        UiUpdateAction(15, holder.binding, this@ProductCarouselAdapter)
      )
    }
  }

  fun addProducts(value: List<Product>) {
    // Both callers hand over the whole changed queue: it replaces the list held.
    products.clear()
    products.addAll(value)
    // Every item is redrawn, because the adapter is not told which positions changed.
    notifyDataSetChanged()
  }

  fun toAdapterPosition(position: Int): Int {
    // An empty list maps any position to 0.
    if (products.isEmpty()) {
      return 0
    }

    // With infinite scrolling, start from the middle of the virtual range
    val targetIndex = when (infiniteScroll) {
      true -> when (products.isEmpty()) {
        true -> 0
        else -> Integer.MAX_VALUE / products.size
      } / 2
      else -> 0
    } * products.size + position % products.size
    // For example, with 3 products, infinite scrolling on and position 4, the result is (715827882
    // / 2) * 3 + 4 % 3 = 357913941 * 3 + 1 = 1073741824. That is near the middle of the virtual
    // range and shows index 1. Without infinite scrolling the result is just position % size.
    return targetIndex
  }
}
