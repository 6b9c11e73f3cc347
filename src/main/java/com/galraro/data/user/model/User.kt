package com.galraro.data.user.model

import com.galraro.data.profile.model.Profile
import com.galraro.data.setting.model.AudioQuality
import com.google.gson.annotations.SerializedName
import java.util.Calendar
import java.util.Date

/**
 * The signed-in user (or one of a family's sub-profiles). gender holds a Gender's type; the
 * password is only ever set on a user being sent, never on one kept.
 */
data class User(
    @SerializedName("UserId") var userId: Int,
    @SerializedName("DisplayName") var displayName: String?,
    @SerializedName("FirstName") var firstName: String?,
    @SerializedName("LastName") var lastName: String?,
    @SerializedName("PrimaryEmail") var primaryEmail: String?,
    @SerializedName("IsPrimaryEmailValidated") var isPrimaryEmailValidated: Boolean,
    @SerializedName("Image") var image: String?,
    @SerializedName("BackgroundImage") var backgroundImage: String?,
    @SerializedName("Logins") var logins: List<Login>,
    @SerializedName("Devices") var devices: List<AssociatedDevice>,
    @SerializedName("IsPublic") var isPublic: Boolean,
    @SerializedName("OptedIn") var optedIn: Boolean,
    @SerializedName("Subscriptions") var subscriptions: List<Subscription>,
    @SerializedName("HasActiveSubscription") var hasActiveSub: Boolean,
    @SerializedName("Language") var language: String?,
    @SerializedName("ContentLanguages") var contentLanguages: List<ContentLanguage>,
    @SerializedName("Telcos") var telcos: List<String>,
    @SerializedName("BirthYear") var birthYear: Int,
    @SerializedName("Gender") var gender: String?,
    @SerializedName("PreferredTags") var preferredTags: List<String>,
    @SerializedName("ActiveSubscription") var activeSubscription: Subscription?,
    @SerializedName("AudioQuality") var audioQuality: AudioQuality,
    @SerializedName("Rights") var rights: List<String>,
    @SerializedName("Password") var password: String?,
    @SerializedName("IsSubProfile") var isSubProfile: Boolean,
    @SerializedName("Country") var country: String?,
    @SerializedName("Circle") var circle: String?,
    @SerializedName("IsVerified") var isVerified: Boolean,
    @SerializedName("Username") var username: String?,
    @SerializedName("PrimaryUserId") var primaryUserId: Int?,
    @SerializedName("DateCreated") var dateCreated: Date?,
    @SerializedName("IsFacebookUser") var isFacebookUser: Boolean,
    @SerializedName("IsTwitterUser") var isTwitterUser: Boolean
) {
    @SerializedName("PublicProfile")
    var publicProfile: Profile? = null

    /** The consent layer's controller id saved for this user; null until one is stored. */
    @SerializedName("UsercentricsControllerId")
    var usercentricsControllerId: String? = null

    /** The tier of content the active subscription unlocks; 0 without one. */
    val contentTier: Int
        get() = activeSubscription?.contentTier ?: 0

    /** Years since the birth year; null when no birth year is known. */
    val age: Int?
        get() = birthYear.takeIf { it > 0 }?.let { Calendar.getInstance().get(Calendar.YEAR) - it }
}
