/*
 * Groups optional general, first-layer and second-layer style settings, plus an optional variant
 * name.
 */
package app.consent8

data class BannerSettings(
    val generalStyleSettings: GeneralStyleSettings?,
    val firstLayerStyleSettings: FirstLayerStyleSettings?,
    val secondLayerStyleSettings: SecondLayerStyleSettings?,
    val variantName: String? = null
)
