/*
 * Popup placement style: a position plus optional dp margins, null by default.
 */
package app.consent8

import app.style.ConsentStyle

data class PopupConfig(
    val position: PopupPosition,
    val horizontalMarginInDp: Float? = null,
    val verticalMarginInDp: Float? = null
) : ConsentStyle()
