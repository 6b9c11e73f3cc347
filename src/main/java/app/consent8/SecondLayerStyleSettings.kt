/*
 * Second-layer style values; showCloseButton has no default and must be given, even as null.
 */
package app.consent8

data class SecondLayerStyleSettings(
    val buttonLayout: Any? = null,
    val showCloseButton: Boolean?
)
