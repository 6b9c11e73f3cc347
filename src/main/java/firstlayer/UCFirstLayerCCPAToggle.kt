/*
 * Holds a label and an initial on/off value for a first-layer toggle.
 */
package firstlayer

data class UCFirstLayerCCPAToggle(
  val label: String,
  val initialValue: Boolean
)
