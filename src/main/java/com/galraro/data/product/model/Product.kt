/*
 * Turns products into Android Auto media-browser items and media-session queue items. Both
 * conversions take the title, a subtitle that stations never get, an explicit flag in the extras,
 * and a thumbnail from getThumbnail. getThumbnail rewrites the product image into a content URI on
 * the local Android Auto provider. It records each rewrite in the provider's shared
 * pendingImageUris map under one shared image token. toMediaBrowserCompat also picks the media id:
 * deep-link screen URIs for browsable products, and product or playable URIs otherwise, with the
 * browsable or playable flag to match.
 */
package com.galraro.data.product.model

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.session.MediaSessionCompat
import app.auto.uri.BrowseTarget
import app.auto.uri.ProductDeepLinks
import com.galraro.R
import com.galraro.data.album.model.Album
import com.galraro.data.album.model.Release
import com.galraro.data.artist.model.Artist
import com.galraro.data.playlist.model.Playlist
import com.galraro.data.productlist.model.ProductListType
import com.galraro.data.station.model.Station
import com.galraro.data.tag.model.Tag
import com.galraro.data.track.model.Track
import com.galraro.service.auto.misc.AndroidAutoLocalUriContentProvider
import app.galsalin.AppConfig
import app.helpers.ViewUtils
import platform.ServiceUtils
import java.util.UUID

/**
 * Starts from a default drawable URI, round for artists. A product image replaces it with a
 * provider content URI, and an image whose encoded path is null yields Uri.EMPTY instead of the
 * default.
 */
private fun getThumbnail(product: Product, context: Context): Uri {
    val imageUri = product.getProductImage(context)?.let { Uri.parse(it) }
    val rounded = product is Artist
    var thumbnail: Uri = ViewUtils.defaultImageUri(if (rounded) R.drawable.profile_no_image_round else R.drawable.no_product_image, context)
    if (imageUri != null) {
        val encodedPath = imageUri.encodedPath
        if (encodedPath != null) {
            // Serve the image through the local Android Auto content provider
            val path = encodedPath.substring(1).replace('/', ':')
            val builder = Uri.Builder().scheme("content")
                    .authority("de.sonymusic.hoerspielplayer.autocontent")
                    .path(path)
                    .appendQueryParameter("is_rounded", rounded.toString())
            // The token is created once on the provider object, and every later thumbnail reuses
            // it.
            if (AndroidAutoLocalUriContentProvider.imageToken == "") {
                AndroidAutoLocalUriContentProvider.imageToken = UUID.randomUUID().toString()
            }
            thumbnail = builder.appendQueryParameter("image_token", AndroidAutoLocalUriContentProvider.imageToken).build()
            // Maps the built content URI to the real image URI so the provider can resolve it
            // later.
            AndroidAutoLocalUriContentProvider.pendingImageUris[thumbnail] = imageUri
        } else {
            thumbnail = Uri.EMPTY
        }
    }
    return thumbnail
}

/**
 * True only for Album instances.
 */
fun Product.isVisibleAsExplicitOnAndroidAuto() = this is Album

fun Product.toMediaBrowserCompat(context: Context, config: AppConfig, productListType: ProductListType?, parentProductId: Int?, source: String?, useScreenKey: Boolean, groupTitleHint: String? = null): MediaBrowserCompat.MediaItem {
    val title = this.getProductTitle(context)
    // Stations get a null subtitle here and in toQueueItem.
    val description = if (this is Station) null else this.getProductDescription(context, config)

    val extras = Bundle().apply {
        groupTitleHint?.let {
            putString("android.media.browse.CONTENT_STYLE_GROUP_TITLE_HINT", it)
        }
        if (this@toMediaBrowserCompat.isProductExplicit()) {
            putLong("android.media.IS_EXPLICIT", 1)
        }
    }

    val thumbnail: Uri = getThumbnail(this, context)
    // The same browsable check also picks the item flag at the end, so the media id and the flag
    // always agree.
    val mediaId: String = if (this.isBrowsableOnAndroidAuto()) {
        when (this) {
            is Artist -> ProductDeepLinks.screenUri(context, BrowseTarget.ARTIST).buildUpon()
                    .appendQueryParameter("product_id", this.id.toString()).build().toString()
            is Album -> ProductDeepLinks.albumUri(this.id, context)
            is Release -> ProductDeepLinks.albumUri(this.id, context)
            is Playlist -> ProductDeepLinks.screenUri(context, BrowseTarget.PLAYLIST).buildUpon()
                    .appendQueryParameter("product_id", this.id.toString()).build().toString()
            is Tag -> if (useScreenKey)
                ProductDeepLinks.screenUri(context, BrowseTarget.CONTENT).buildUpon()
                        .appendQueryParameter("content_screen_key", this.key).build().toString()
            else
                ProductDeepLinks.screenUri(context, BrowseTarget.TAG).buildUpon()
                        .appendQueryParameter("product_tag", this.name).build().toString()
            else -> throw UnsupportedOperationException("Product = ${this.javaClass.simpleName} is not browsable!")
        }
    } else {
        if (this is Station) {
            ServiceUtils.buildProductUri(context, null, this.id, "Station")
        } else {
            // Tracks shown inside a product list get a playable URI that names the list. For
            // example, a list type ALBUM, parent 12 and track 34 give
            // product_type=ALBUM&parent_product_id=12&selected_track=34.
            if (productListType != null && this is Track) {
                (context.getString(R.string.tuned_media_authority) + "autoplayable").let {
                    val authority: String = Uri.Builder().scheme(it).authority("de.sonymusic.hoerspielplayer").build().toString()
                    val playableUri: Uri = Uri.parse(authority).buildUpon().appendPath("playable").build()
                    val config: Uri.Builder = playableUri.buildUpon().appendQueryParameter("product_type", productListType.name)
                    config.appendQueryParameter("parent_product_id", parentProductId.toString())
                    config.appendQueryParameter("selected_track", this.id.toString())
                    config.build().toString()
                }
            } else {
                // With a parent id, the product URI carries both ids and the source, so source
                // must be non-null then or the !! throws. Without a parent, the class's simple
                // name stands in as the source.
                parentProductId?.let { ServiceUtils.buildProductUri(context, id, it, source!!) }
                        ?: ServiceUtils.buildProductUri(context, null, id, this.javaClass.simpleName)
            }
        }
    }

    return MediaBrowserCompat.MediaItem(
            MediaDescriptionCompat.Builder().setMediaId(mediaId).setTitle(title).setSubtitle(description).setIconUri(thumbnail).setExtras(extras).build(),
            if (this.isBrowsableOnAndroidAuto()) MediaBrowserCompat.MediaItem.FLAG_BROWSABLE else MediaBrowserCompat.MediaItem.FLAG_PLAYABLE
    )
}

/**
 * Builds the same title, subtitle, explicit extra and thumbnail as a browser item, but sets no
 * media id. The product id becomes the queue id.
 */
fun Product.toQueueItem(context: Context, config: AppConfig): MediaSessionCompat.QueueItem {
    val title = this.getProductTitle(context)
    val description = if (this is Station) null else getProductDescription(context, config)

    val extras = Bundle().apply {
        if (this@toQueueItem.isProductExplicit()) {
            putLong("android.media.IS_EXPLICIT", 1)
        }
    }

    val thumbnailUri = getThumbnail(this, context)
    val desc: MediaDescriptionCompat = MediaDescriptionCompat.Builder().setTitle(title).setSubtitle(description).setIconUri(thumbnailUri).setExtras(extras).build()
    return MediaSessionCompat.QueueItem(desc, this.id.toLong())
}
