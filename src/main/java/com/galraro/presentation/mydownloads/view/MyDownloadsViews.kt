package com.galraro.presentation.mydownloads.view

import android.view.View
import app.binding.MainScreenBinding
import com.galraro.R
import com.galraro.presentation.player.view.PlayerView

/** The empty state's button, under the empty text. */
val MainScreenBinding.emptyButton: View
    get() = rootLayout.findViewById(R.id.emptyButton)

/** The first-visit hint over the screen, with its two arrows. */
val MainScreenBinding.downloadsHint: View
    get() = rootLayout.findViewById(R.id.downloadsHint)

/** Animates the player's collapsed peek to [height] pixels. */
fun PlayerView.animatePeekHeight(height: Int) = PlayerView.animatePeekHeight(this, height)
