package com.galraro.presentation.videoplayer.view

import com.galraro.presentation.common.ExpandableTextView

/**
 * Runs a shared one-argument setup (as the player's ActionDispatcher kinds take a view) on each
 * text view of the expandable description.
 */
fun ExpandableTextView.setTextViewProperties(properties: (Any?) -> Any?) = setTextViewProperties { properties(this) }
