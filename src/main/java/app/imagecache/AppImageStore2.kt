/*
 * Reads the stored app image list from encrypted preferences once, at construction. It also
 * creates the image service from the given Retrofit instance and picks the image keys to request
 * from the build flavor flags in the config. The three getters at the end return these same values
 * under the names the splash load reads. A stored value that fails to parse is deleted, so later
 * constructions start with no images.
 */
package app.imagecache

import retrofit2.Retrofit
import android.content.Context
import app.galsalin.AppConfig
import app.secureprefs.EncryptedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.galraro.data.appimage.model.AppImage

/**
 * Retrofit is used only to create the service and config only to choose the keys; neither is kept
 * as a property.
 */
class AppImageStore2(context: Context, retrofit: Retrofit, config: AppConfig) {
    /**
     * Stores various preferences
     */
    val preferences = EncryptedPreferences(context, context.packageName + "_app_image_preferences")

    // region App Image

    /**
     * Images stored in the preferences
     */
    var images: List<AppImage>? = preferences.readString("app_images")?.let { string ->
        try {
            // The TypeToken keeps the element type List<AppImage> at runtime, so Gson builds
            // AppImage objects instead of generic maps.
            Gson().fromJson<List<AppImage>>(string, object : TypeToken<List<AppImage>>() {}.type)
        } catch (e: Exception) {
            // Remove the key as it most likely is invalid
            preferences.removeKey("app_images")
            // Yielding null leaves images unset, just as when nothing was stored.
            null
        }
    }

    /**
     * Service created by the given factory
     */
    val holder = retrofit.create(AppImagePresenter::class.java)

    /**
     * Image keys used by the current build
     */
    val imageKeys: List<String> = when {
        // Flags are checked top to bottom and the first true one wins. For example, with
        // plansFlavor and loginOnlyFlavor both set, only premium_bg and plans_bg are used. With no
        // flag set the list is empty.
        config.fullTourFlavor -> listOf("tour_1", "tour_2", "tour_3", "tour_4", "premium_bg", "plans_bg", "login_hero")
        config.plansFlavor -> listOf("premium_bg", "plans_bg")
        config.fullTourLoginFlavor -> listOf("tour_1", "tour_2", "tour_3", "tour_4", "premium_bg", "plans_bg", "login_hero")
        config.plansLoginFlavor -> listOf("premium_bg", "plans_bg", "login_hero")
        config.premiumLoginFlavor -> listOf("premium_bg", "login_hero")
        config.tourLoginFlavor -> listOf("tour_1", "tour_2", "tour_3", "tour_4", "login_hero")
        config.plansHeroFlavor -> listOf("premium_bg", "plans_bg", "login_hero")
        config.subscriptionHeroFlavor -> listOf("premium_bg", "plans_bg", "login_hero")
        config.rewardTourFlavor -> listOf("tour_1", "tour_2", "tour_3", "tour_4", "reward_tour_1", "reward_tour_2", "reward_tour_3", "premium_bg", "plans_bg")
        config.premiumHeroFlavor -> listOf("premium_bg", "plans_bg", "login_hero")
        config.loginOnlyFlavor -> listOf("login_hero")
        config.heroFirstFlavor -> listOf("login_hero", "premium_bg", "plans_bg")
        config.heroRewardFlavor -> listOf("login_hero", "premium_bg", "plans_bg", "reward_tour_1", "reward_tour_2", "reward_tour_3")
        config.heroOnlyFlavor -> listOf("login_hero")
        config.premiumOnlyFlavor -> listOf("premium_bg")
        config.heroPlansFlavor -> listOf("login_hero", "premium_bg", "plans_bg")
        config.premiumPlansFlavor -> listOf("premium_bg", "plans_bg")
        else -> emptyList()
    }

    /** The service, the stored images and the keys to fetch, under the names the splash load reads. */
    val api: AppImagePresenter get() = holder
    /**
     * images is a var, so this getter returns its current value rather than the one read at
     * construction.
     */
    val cachedImages: List<AppImage>? get() = images
    val requestParams: List<String> get() = imageKeys

    //endregion
}
