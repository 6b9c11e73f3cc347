package com.galraro.data.profile.model

import android.content.Context
import android.os.Parcelable
import app.galsalin.AppConfig
import com.galraro.data.product.model.Product
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import java.text.NumberFormat

/** A user's public profile. */
@Parcelize
data class Profile(
    @SerializedName("UserId") override var id: Int,
    @SerializedName("Name") var name: String,
    @SerializedName("Image") var image: String?,
    @SerializedName("BackgroundImage") var backgroundImage: String?,
    @SerializedName("FollowerCount") var followerCount: Int,
    @SerializedName("IsVerified") var isVerified: Boolean,
    /** The key of the verified user's content page; without one the profile has no content tab. */
    @SerializedName("ContentKey") var contentKey: String? = null,
    /** The profile's user name; a share link names the profile by it when there is one. */
    @SerializedName("Username") var username: String? = null
) : Parcelable, Product {

    /** The follower count with the default locale's digit grouping, e.g. "12,345". */
    val followerCountString: String
        get() = NumberFormat.getIntegerInstance().format(followerCount)

    override fun isProductExplicit(): Boolean = false
    override fun getProductDescription(context: Context, appConfig: AppConfig): String? = null
    override fun getProductImage(context: Context): String? = image
    override fun getProductTitle(context: Context): String = name
    override fun isBrowsableOnAndroidAuto(): Boolean = false
}
