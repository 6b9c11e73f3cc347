package com.galraro.presentation.page.view

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.carousel2.CarouselView

/**
 * The page carousel's layout: one horizontal row of pages in the carousel's own context (the
 * carousel snaps and auto-advances it page by page).
 */
class CarouselLayoutManager(carousel: CarouselView) :
    LinearLayoutManager(carousel.context, RecyclerView.HORIZONTAL, false)
