/*
 * Holds two nullable values, a toggle flag and a tab index, as a data class.
 */
package app.ui.layout

data class SecondLayerInitialState(val ccpaToggleValue: Boolean?, val tabIndex: Int?)
