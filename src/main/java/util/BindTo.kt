package util

import android.view.View

/** A tap on [view] runs [action]. */
fun bindTo(view: View, action: () -> Unit) = view.setOnClickListener { action() }
