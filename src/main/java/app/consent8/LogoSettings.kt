/*
 * Header image holding a logo image, optional alignment and optional height in dp.
 */
package app.consent8

data class LogoSettings(val image: BaseValue, val alignment: Alignment?, val heightInDp: Float? = null) :
    HeaderImage()
