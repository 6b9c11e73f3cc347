/*
 * Supplies item decorations for a carousel RecyclerView in one of two modes, fixed by which
 * constructor runs. The spacing mode adds horizontal gaps and widens the outer edges when
 * carouselType.enablesEdgePreview() is true. The drawing mode draws one line per highlight entry
 * across the carousel's padded extent. The kind written by each constructor picks the branch in
 * both overrides, and each branch reads only the fields its own constructor set.
 */
package app.ui2

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.galraro.R
import com.google.android.material.carousel.CarouselLayoutManager
import com.galraro.data.page.model.CarouselType
import java.util.Collections

class CarouselDecoration : RecyclerView.ItemDecoration {

    /**
     * Set to 0 by the spacing constructor and 1 by the drawing constructor; the !! reads below
     * rely on this pairing.
     */
    private val kind: Int
    private var spacing: Int? = null
    private var paint: Paint? = null
    private var carouselType: CarouselType? = null
    private val highlights: List<Any>?

    constructor(spacing: Int, carouselType: CarouselType) : super() {
        kind = 0
        this.spacing = spacing
        this.carouselType = carouselType
        highlights = null
    }

    constructor() : super() {
        paint = Paint()
        paint!!.strokeWidth = 5.0f
        paint!!.color = Color.MAGENTA
        kind = 1
        highlights = Collections.unmodifiableList(ArrayList())
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        when (kind) {
            0 -> {
                super.getItemOffsets(outRect, view, parent, state)
                // This local copy is doubled for the outer edges only. For example, spacing 8 with
                // edge preview gives the first item a left inset of 16, later items a left inset
                // of 8, and the last item a right inset of 16.
                var spacing: Int = this.spacing!!
                if (carouselType!!.enablesEdgePreview()) {
                    spacing *= 2
                }
                val column = parent.getChildAdapterPosition(view)
                outRect.left = if (column == 0) spacing else this.spacing!!
                val p = parent.adapter
                val itemCount = (p?.itemCount ?: 0)
                // Items that are not last keep the zero right inset that super sets, so each gap
                // between items comes only from the next item's left inset. A lone item gets both
                // outer insets.
                if (column == itemCount - 1) {
                    outRect.right = spacing
                }
            }
            else -> {
                super.getItemOffsets(outRect, view, parent, state)
            }
        }
    }

    /**
     * The default three-argument onDraw calls this two-argument overload, so the lines are drawn
     * beneath the item views; only kind 1 draws anything.
     */
    override fun onDraw(canvas: Canvas, parent: RecyclerView) {
        when (kind) {
            1 -> {
                val paint: Paint = this.paint!!
                // On every draw this replaces the 5px width set in the constructor with the
                // canvas_line dimension.
                paint.strokeWidth = parent.resources.getDimension(R.dimen.canvas_line)
                for (highlight in highlights!!) {
                    // blend from magenta towards blue
                    val weight = 0.0f
                    val inverse = 1.0f - weight
                    val alpha = Color.alpha(Color.BLUE) * weight + Color.alpha(Color.MAGENTA) * inverse
                    val red = Color.red(Color.BLUE) * weight + Color.red(Color.MAGENTA) * inverse
                    val green = Color.green(Color.BLUE) * weight + Color.green(Color.MAGENTA) * inverse
                    val blue = Color.blue(Color.BLUE) * weight + Color.blue(Color.MAGENTA) * inverse
                    paint.color = Color.argb(
                        alpha.toInt(), red.toInt(),
                        green.toInt(), blue.toInt()
                    )
                    // The orientation picks a line along the vertical extent at x=0, or along the
                    // horizontal extent at y=0, within the layout manager's padding.
                    if ((parent.layoutManager as CarouselLayoutManager?)!!.isHorizontal) {
                        // The cast throws if the layout manager is some other type, and !! throws
                        // if there is none.
                        canvas.drawLine(
                            0f,
                            (parent.layoutManager as CarouselLayoutManager?)!!.paddingTop.toFloat(),
                            0f,
                            (parent.layoutManager as CarouselLayoutManager?)!!.let { it.height - it.paddingBottom }.toFloat(), paint
                        )
                    } else {
                        canvas.drawLine(
                            (parent.layoutManager as CarouselLayoutManager?)!!.paddingLeft.toFloat(),
                            0f,
                            (parent.layoutManager as CarouselLayoutManager?)!!.let { it.width - it.paddingRight }.toFloat(),
                            0f, paint
                        )
                    }
                }
            }
            else -> {}
        }
    }
}
