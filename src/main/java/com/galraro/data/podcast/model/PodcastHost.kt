/*
 * Wraps one host's identity and image as a Product, so a host can be shown like other products.
 * The title is the identity's name and the image comes from the image field. It has no
 * description, is never marked explicit and is not browsable on Android Auto.
 */
package com.galraro.data.podcast.model


import android.content.Context
import android.os.Parcelable
import com.galraro.data.product.model.Product
import app.galsalin.AppConfig
import kotlinx.parcelize.Parcelize

@Parcelize
data class PodcastHost(
    override val id: Int = -1,
    @com.google.gson.annotations.SerializedName("Identity") val identity: PodcastHostInfo,
    @com.google.gson.annotations.SerializedName("Image") val image: String?
) : Parcelable, Product {

    override fun getProductTitle(context: Context): String {
        return identity.name
    }

    override fun getProductImage(context: Context): String? {
        return image
    }

    /**
     * The narrowed return type Nothing? means this override can only ever return null.
     */
    override fun getProductDescription(context: Context, config: AppConfig): Nothing? {
        return null
    }

    override fun isProductExplicit(): Boolean {
        return false
    }

    override fun isBrowsableOnAndroidAuto(): Boolean {
        return false
    }
}
