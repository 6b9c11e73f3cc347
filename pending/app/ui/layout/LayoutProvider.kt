/*
 * Acts as a no-argument function that yields a FrameLayout on each call, choosing between a new
 * container around the host's content view and the host's lazily built background layout.
 */
package app.ui.layout

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

// Index 0 builds the background layout; any other index returns the lazily created one.
class LayoutProvider(pageLoadFunction: PageLoadFunction, number: Int): (()->Any?){
    private var index = number
    private var host = pageLoadFunction

    override fun invoke(): Any? {
        var background: FrameLayout
        when (index) {
            0 ->{
                background = FrameLayout(host.context)
                // The new container starts INVISIBLE, and nothing in this class makes it visible.
                background.setVisibility(View.INVISIBLE)
                val containerParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                background.setLayoutParams(containerParams)
                // Adds the host's content view, then applies the host background colour, falling
                // back to the theme background; if both are null, no colour is set.
                background.addView(host.contentView)
                (host.backgroundColor ?: host.theme.colors.background)?.let { background.setBackgroundColor(it) }
            }else ->{
                // The cast throws ClassCastException if the lazy value is not a FrameLayout.
                background = host.backgroundLayout.value as FrameLayout
            }
        } 
        return background
    }
}
