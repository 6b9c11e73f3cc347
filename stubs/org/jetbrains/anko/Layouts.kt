// Stand-in for Anko's layout classes (org.jetbrains.anko, anko-sdk27, not served): the plain layouts its
// DSL builds.
package org.jetbrains.anko

import android.content.Context
import android.widget.FrameLayout
import android.widget.LinearLayout

open class _FrameLayout(ctx: Context) : FrameLayout(ctx)

open class _LinearLayout(ctx: Context) : LinearLayout(ctx)
