package app.analytics

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import app.fonts.getTypeface

object FontLoader {
    private var cachedFonts:List<Pair<AuthenticationManager, Boolean>> = listOf()

    fun loadFont(
        context:Context,
        fontWeight: AuthenticationManager
    ):Typeface? {
        // Built once on first call by trying every entry; an entry whose resource is missing is
        // marked false and never loaded again.
        if(cachedFonts.isEmpty()) {
            cachedFonts = AuthenticationManager.entries.map { font ->
                font to try {
                    getTypeface(font.resId, context)
                    true
                } catch (nnfe:Resources.NotFoundException) {
                    false
                }
            }
        }
        // Takes the first loadable entry at or after the requested weight in entry order; if none
        // follows, falls back to the last loadable entry overall.
        return cachedFonts.subList(fromIndex = cachedFonts.indexOfFirst {
            it.first == fontWeight
        }, toIndex = cachedFonts.size).firstOrNull {
            it.second
        }?.run {
            getTypeface(first.resId, context)
        } ?: cachedFonts.last(Pair<AuthenticationManager, Boolean>::second).let {
            getTypeface(it.first.resId, context)
        }
    }
}
