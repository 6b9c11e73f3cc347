/*
 * Optional style values shared across banner layers, such as colors, font, logo and links layout;
 * every field defaults to null.
 */
package app.consent8

data class GeneralStyleSettings(
    val textColor: Int? = null,
    val layerBackgroundColor: Int? = null,
    val layerBackgroundSecondaryColor: Int? = null,
    val linkColor: Int? = null,
    val tabColor: Int? = null,
    val bordersColor: Int? = null,
    val toggleStyleSettings: Any? = null,
    val font: BannerFont? = null,
    val logo: BaseValue? = null,
    val links: ConsentLayoutValue? = null,
    val disableSystemBackButton: Boolean? = null,
    val statusBarColor: Int? = null
)
