/*
 * Enumerates carousel layouts and answers three layout questions for each value, so callers test
 * behaviour rather than match individual constants.
 */
package com.galraro.data.page.model

import app.galsalin.AppConfig

enum class CarouselType {
    SQUARE_PADDED,
    WIDE,
    WIDE_PADDED,
    WIDE_PADDED_EDGE_PREVIEW,
    FULL_SCREEN,
    SECONDARY_LAYOUT_PADDED,
    SECONDARY_LAYOUT_PADDED_EDGE_PREVIEW,
    SECONDARY_LAYOUT_WIDE;

    fun enablesEdgePreview() = this == WIDE_PADDED_EDGE_PREVIEW || this == SECONDARY_LAYOUT_PADDED_EDGE_PREVIEW

    fun usesSecondaryLayout() = this == FULL_SCREEN ||
            this == SECONDARY_LAYOUT_PADDED ||
            this == SECONDARY_LAYOUT_PADDED_EDGE_PREVIEW ||
            this == SECONDARY_LAYOUT_WIDE

    /**
     * FULL_SCREEN always extends under the toolbar; the other secondary-layout types do so only
     * when the configuration's secondaryLayoutUnderToolbar flag is set.
     */
    fun extendsUnderToolbar(configuration: AppConfig) =
        this == FULL_SCREEN || (usesSecondaryLayout() && configuration.secondaryLayoutUnderToolbar)
}
