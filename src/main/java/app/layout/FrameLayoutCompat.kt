/*
 * A FrameLayout with only a Context constructor, so it is built in code.
 */
package app.layout

import android.content.Context
import android.widget.FrameLayout

class FrameLayoutCompat(ctx: Context) : FrameLayout(ctx)
