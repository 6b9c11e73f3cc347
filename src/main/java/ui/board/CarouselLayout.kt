package ui.board

import androidx.recyclerview.widget.RecyclerView
import app.dispatch6.ChipGroupHolder

/** The snapping carousel's layout manager as its orientation helpers see it. */
abstract class CarouselLayout : RecyclerView.LayoutManager() {
    /** The recycler view this layout lays out, reached through its proxy. */
    @JvmField var holder: ChipGroupHolder = ChipGroupHolder(this)

    /** Extra space laid out beyond each edge, in pixels. */
    @JvmField var offset: Int = 0

    /** Size of the visible window along the scroll axis, in pixels. */
    @JvmField var span: Int = 0
}
