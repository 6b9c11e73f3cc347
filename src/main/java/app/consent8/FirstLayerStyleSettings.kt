/*
 * Optional style values for the first banner layer; all default to null except layout, which must
 * be passed.
 */
package app.consent8

import app.style.ConsentStyle

data class FirstLayerStyleSettings(
    val layout: ConsentStyle?,
    val headerImage: HeaderImage? = null,
    val title: Any? = null,
    val message: Any? = null,
    val buttonLayout: Any? = null,
    val backgroundColor: Int? = null,
    val cornerRadius: Int? = null,
    val overlayColor: Int? = null
)
