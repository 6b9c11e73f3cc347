package app.audiobook2

import android.view.View
import com.galraro.presentation.common.FadingEdgeRecyclerView

/** A player card's holder as ViewBindingLambda kind 19 reads it; no screen in this tree implements it. */
interface PlayerCardHolder {
    val binding: Binding

    /** The card's retry and see-all taps (ActionCoroutine modes 0 and 1). */
    val onRetryListener: () -> Unit
    val onSeeAllListener: () -> Unit

    interface Binding {
        val root: View
        val indicatorView: View
        val albumArt: View
        val bottomNavigationRecycler: FadingEdgeRecyclerView
    }
}
