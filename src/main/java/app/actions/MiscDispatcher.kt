/*
 * Acts as both a nested-scroll listener and a window-insets listener and carries an integer
 * variant. The scroll callback does nothing, and the insets callback returns consumed insets
 * whatever it is given.
 */
package app.actions

import android.os.Environment
import android.os.StatFs
import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.widget.NestedScrollView
import app.functional.ThrowingFunction
import app.player.callbacks.PlayerEventHandler
import app.player.PlayerEventListener
import scroll.ScrollChangeListener
import com.google.firebase.components.ComponentContainer
import com.google.firebase.dynamiclinks.internal.FirebaseDynamicLinkRegistrar
import java.nio.charset.Charset

class MiscDispatcher : ScrollChangeListener,
    OnApplyWindowInsetsListener {

    @JvmField
    val type: Int

    // The argument is ignored; this constructor always selects variant 16.
    constructor(type: Int) {
        this.type = 16
    }

    /**
     * The Byte parameter only gives this constructor a signature distinct from the one-argument
     * one; its value is never read, and the type is stored as passed.
     */
    constructor(type: Int, marker: Byte) {
        this.type = type
    }

    override fun onScrollChanged(
        view: NestedScrollView,
        offset: Int
    ) {
        when {
            else -> {
            }
        }
    }

    override fun onApplyWindowInsets(
        view: View,
        insets: WindowInsetsCompat
    ): WindowInsetsCompat {
        return when {
            else -> {
                // Returning CONSUMED reports all insets as used, whatever values came in.
                WindowInsetsCompat.CONSUMED
            }
        }
    }

}
