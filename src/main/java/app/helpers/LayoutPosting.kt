package app.helpers

import android.view.View

/** Runs [action] once the view has been laid out (at once if it already is), as onLayoutReady does. */
fun View.postOnLayout(action: () -> Any?) = onLayoutReady(action)
