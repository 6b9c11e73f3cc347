/*
 * A LinearLayout with only a Context constructor, so it is built in code.
 */
package app.layout

import android.content.Context
import android.widget.LinearLayout

class LinearLayoutCompat(ctx: Context) : LinearLayout(ctx)
