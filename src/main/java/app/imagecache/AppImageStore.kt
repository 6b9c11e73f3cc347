package app.imagecache

import android.content.Context
import app.helpers.getRandomItem
import app.secureprefs.EncryptedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.galraro.data.appimage.model.AppImage
import com.galraro.data.util.LocalisedString
import java.util.HashMap

/**
 * Shares the preferences file and "app_images" key with AppImageStore2.
 */
class AppImageStore(context: Context) {
    /**
     * Stores various preferences
     */
    val preferences = EncryptedPreferences(context, context.packageName + "_app_image_preferences")

    /**
     * Stores images in memory
     */
    val cache = HashMap<String, List<LocalisedString>>()

    /**
     * Get the value of an image
     */
    fun getImage(context: Context, key: String): String? {
        // The cache is only filled when empty. If nothing is stored or parsing fails, every call
        // reads disk again. With duplicate keys, the later entry wins.
        if (cache.isEmpty()) {
            // Try loading from disk
            preferences.readString("app_images")?.let { string ->
                val images = try {
                    Gson().fromJson<List<AppImage>>(string, object : TypeToken<List<AppImage>>() {}.type)
                } catch (e: Exception) {
                    // Remove the key as it most likely is invalid
                    preferences.removeKey("app_images")
                    null
                }
                // Add items to cache
                images?.forEach { cache[it.key] = it.values }
            }
        }

        // If in memory get the image
        return cache[key]?.let { context.getRandomItem(it) }
    }
}
