package app.bottomsheet

import app.sizing.BundleFactory

/** The default sheet size: the full screen height. */
object DialogDefaults : BundleFactory() {
    val expanded: BundleFactory get() = this

    /** The content's own height, capped at the screen height. */
    val wrapContent: BundleFactory = object : BundleFactory() {}
}

/** A sheet laid out at exactly [height] pixels. */
class FixedSizeStrategy(val height: Int) : BundleFactory()

/** A sheet at its content's height, capped at [maxHeight] pixels. */
class MaxHeightStrategy(val maxHeight: Int) : BundleFactory()

/** A sheet [width] pixels wide, centred, at its content's height. */
class FixedWidthMode(val width: Int) : BundleFactory()
