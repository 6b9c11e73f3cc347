/*
 * Builds deep-link URIs for browse screens. screenUri forms the scheme from a string resource
 * followed by "auto", uses a fixed authority and adds the target's key as product_screen. albumUri
 * adds product_id to the album screen URI, so productId 42 gives product_screen set to the album
 * key, then product_id=42, as a string.
 */
package app.auto.uri

import com.galraro.R
import android.content.Context
import android.net.Uri

object ProductDeepLinks {

    fun screenUri(
        context: Context,
        productScreen: BrowseTarget
    ): Uri {
        val readableSyntaxScheme = context.getString(R.string.tuned_media_authority) + "auto"
        val targetActivityUri = Uri.Builder()
            .scheme(readableSyntaxScheme)
            .authority("media.example")
            .build()

        return Uri.parse(targetActivityUri.toString())
            .buildUpon()
            .appendQueryParameter("product_screen", productScreen.key)
            .build()
    }

    fun albumUri(productId: Int, context: Context): String {
        return screenUri(context, BrowseTarget.ALBUM)
            .buildUpon()
            .appendQueryParameter("product_id", productId.toString())
            .build()
            .toString()
    }
}
