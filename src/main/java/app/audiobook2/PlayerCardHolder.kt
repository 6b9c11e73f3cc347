package app.audiobook2

import android.view.View
import com.galraro.presentation.common.FadingEdgeRecyclerView

/**
 * A player card's holder as ViewBindingLambda kind 19 and ActionCoroutine read it; no screen in
 * this tree implements it.
 */
abstract class PlayerCardHolder {
    abstract val binding: Binding

    /** The card's "see all" action (ActionCoroutine's modes other than 0 run it). */
    @JvmField
    var onSeeAllListener: () -> Any? = {}

    /** The card's retry action (ActionCoroutine mode 0 runs it). */
    @JvmField
    var onRetryListener: () -> Any? = {}

    interface Binding {
        val root: View
        val indicatorView: View
        val albumArt: View
        val bottomNavigationRecycler: FadingEdgeRecyclerView
    }
}
