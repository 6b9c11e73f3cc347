/*
 * Answers every inset dispatch with WindowInsets.CONSUMED, so this view applies no inset padding
 * itself.
 */
package app.player.callbacks

import android.view.View
import android.view.WindowInsets

class InsetsConsumer : View.OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsets): WindowInsets {
        return WindowInsets.CONSUMED
    }
}
