package extensions

import android.view.View
import app.helpers.bindAction

/** Shows the view when [visible], hides it otherwise; [block] runs on a tap. */
fun View.bindVisibility(visible: Boolean, block: (() -> Any?)? = null) = bindAction(visible, block)
