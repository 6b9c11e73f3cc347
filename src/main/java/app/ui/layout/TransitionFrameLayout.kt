/*
 * A FrameLayout on the themed context that wraps a single inner FrameLayout, exposed as layout,
 * whose LayoutTransition animates changes to its children; the theme is kept as a public property.
 */
package app.ui.layout

import android.animation.LayoutTransition
import android.content.Context
import android.widget.FrameLayout
import theme.ThemeData

class TransitionFrameLayout(
    private val context: Context,
    val theme: ThemeData,
    private val themedContext: Context
) : FrameLayout(themedContext) {
    val layout: FrameLayout

    init {
        val layout = FrameLayout(themedContext)

        val layoutTransition = LayoutTransition()
        layoutTransition.enableTransitionType(7)
        layout.layoutTransition = layoutTransition

        // Child views placed in layout, rather than in this view, get the animated transitions.
        addView(layout)
        this.layout = layout
    }
}
