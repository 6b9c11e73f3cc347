/*
 * Picks a font that loads for a requested weight. The first call tries every FontWeight resource
 * and caches, in entry order, whether it loaded. The cache is never refreshed.
 */
package app.analytics

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat

object FontLoader {
    private var cachedFonts:List<Pair<FontWeight, Boolean>> = listOf()

    fun loadFont(
        context:Context,
        fontWeight: FontWeight
    ):Typeface? {
        if(cachedFonts.isEmpty()) {
            cachedFonts = FontWeight.entries.map { font ->
                font to try {
                    ResourcesCompat.getFont(context, font.resId)
                    true
                } catch (nnfe:Resources.NotFoundException) {
                    false
                }
            }
        }
        // Takes the first loadable weight from the requested one to the end, else the last
        // loadable weight overall. With A, B, C and only C missing, asking for C gives B. If none
        // load, last throws NoSuchElementException.
        return cachedFonts.subList(fromIndex = cachedFonts.indexOfFirst {
            it.first == fontWeight
        }, toIndex = cachedFonts.size).firstOrNull {
            it.second
        }?.run {
            ResourcesCompat.getFont(context, first.resId)
        } ?: cachedFonts.last(Pair<FontWeight, Boolean>::second).let {
            ResourcesCompat.getFont(context, it.first.resId)
        }
    }
}
